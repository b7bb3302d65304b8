/*
 * Binds SearchActivity's five views by id, stopping with the quoted description if one is missing.
 * The source and destination views also get debouncing click listeners that call onSourceClick and
 * onDestinationClick. unbind nulls the five fields.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import in.branovel.mybus.R;

public class SearchActivity$$ViewBinder implements ViewBinder<SearchActivity> {
    @Override public void bind(final Finder finder, final SearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.source, "field 'sourceView' and method 'onSourceClick'");
        target.sourceView = finder.castView(view, R.id.source, "field 'sourceView'");
        // The listener keeps both this binder and the activity, and forwards each accepted click
        // to onSourceClick.
        view.setOnClickListener(new SearchSourceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.destination, "field 'destinationView' and method 'onDestinationClick'");
        target.destinationView = finder.castView(view, R.id.destination, "field 'destinationView'");
        // Same wiring as for the source view, but forwarding to onDestinationClick.
        view.setOnClickListener(new SearchDestinationClickListener(this, target));
        view = finder.findRequiredView(source, R.id.list_recent_search, "field 'mRecentSearchListView'");
        target.mRecentSearchListView = finder.castView(view, R.id.list_recent_search, "field 'mRecentSearchListView'");
        view = finder.findRequiredView(source, R.id.no_recent_search_msg, "field 'noRecentSearchMsg'");
        target.noRecentSearchMsg = finder.castView(view, R.id.no_recent_search_msg, "field 'noRecentSearchMsg'");
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(SearchActivity target) {
        target.toolbar = null;
        target.sourceView = null;
        target.destinationView = null;
        target.mRecentSearchListView = null;
        target.noRecentSearchMsg = null;
    }
}
