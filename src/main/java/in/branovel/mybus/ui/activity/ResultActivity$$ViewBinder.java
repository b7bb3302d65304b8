/*
 * Binds ResultActivity's five views by id. bind looks each one up in source, and findRequiredView
 * fails with the quoted field name if the layout lacks it. castView then stores each one in its
 * field, and unbind nulls those same fields.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import in.branovel.mybus.R;

public class ResultActivity$$ViewBinder implements ViewBinder<ResultActivity> {
    @Override public void bind(final Finder finder, final ResultActivity target, Object source) {
        View view;
        // Toolbar is bound first; the order matters only for which missing view is reported first.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.source, "field 'sourceView'");
        target.sourceView = finder.castView(view, R.id.source, "field 'sourceView'");
        view = finder.findRequiredView(source, R.id.destination, "field 'destinationView'");
        target.destinationView = finder.castView(view, R.id.destination, "field 'destinationView'");
        // The list of trips lives under R.id.buses_suggestion but goes into mRecyclerView.
        view = finder.findRequiredView(source, R.id.buses_suggestion, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.buses_suggestion, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.promote_msg, "field 'promoteMsg'");
        target.promoteMsg = finder.castView(view, R.id.promote_msg, "field 'promoteMsg'");
    }

    /**
     * Clears every field bind set, so the activity no longer points at the released views.
     */
    @Override public void unbind(ResultActivity target) {
        target.toolbar = null;
        target.sourceView = null;
        target.destinationView = null;
        target.mRecyclerView = null;
        target.promoteMsg = null;
    }
}
