/*
 * Binds RouteActivity's four views by id. findRequiredView fails with the quoted field name when a
 * view is absent, and unbind nulls each field that bind set.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import in.branovel.mybus.R;

public class RouteActivity$$ViewBinder implements ViewBinder<RouteActivity> {
    @Override public void bind(final Finder finder, final RouteActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.source, "field 'sourceView'");
        target.sourceView = finder.castView(view, R.id.source, "field 'sourceView'");
        view = finder.findRequiredView(source, R.id.destination, "field 'destinationView'");
        target.destinationView = finder.castView(view, R.id.destination, "field 'destinationView'");
        // The stop list lives under R.id.stops and is stored in mRecyclerView.
        view = finder.findRequiredView(source, R.id.stops, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.stops, "field 'mRecyclerView'");
    }

    /**
     * Releases the bound views, in the same set bind filled.
     */
    @Override public void unbind(RouteActivity target) {
        target.toolbar = null;
        target.sourceView = null;
        target.destinationView = null;
        target.mRecyclerView = null;
    }
}
