/*
 * Binds SelectCityActivity's toolbar and city list by id. findRequiredView fails with the quoted
 * field name when one is missing, and unbind nulls both fields.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import in.branovel.mybus.R;

public class SelectCityActivity$$ViewBinder implements ViewBinder<SelectCityActivity> {
    @Override public void bind(final Finder finder, final SelectCityActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.list_cities_suggestion, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list_cities_suggestion, "field 'mListView'");
    }

    /**
     * Clears the two fields that bind set.
     */
    @Override public void unbind(SelectCityActivity target) {
        target.toolbar = null;
        target.mListView = null;
    }
}
