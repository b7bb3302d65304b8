/*
 * Links SelectCityActivity's search view to its city adapter. Text passed to b runs the adapter's
 * filter, and both callbacks return true.
 */
package in.branovel.mybus.ui.activity;

import android.support.v7.widget.fv;

class CityQueryListener implements fv {

    final SelectCityActivity target;

    CityQueryListener(SelectCityActivity target) {
        this.target = target;
    }

    @Override
    public boolean a(String query) {
        return true;
    }

    // Filters the city list by the typed text
    @Override
    public boolean b(String newText) {
        target.cityAdapter.getFilter().filter(newText);
        target.cityAdapter.notifyDataSetChanged();
        return true;
    }
}
