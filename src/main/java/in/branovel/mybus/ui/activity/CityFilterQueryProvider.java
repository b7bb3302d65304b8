/*
 * Serves the filter of SelectCityActivity's city list. Each filter request passes the typed text
 * to DatabaseHelper.searchCities, and the cursor it returns replaces the one the city adapter
 * shows.
 */
package in.branovel.mybus.ui.activity;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import in.branovel.mybus.b.DatabaseHelper;

class CityFilterQueryProvider implements FilterQueryProvider {
    final SelectCityActivity target;

    CityFilterQueryProvider(SelectCityActivity target) {
        this.target = target;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {

        String searchString = constraint.toString();
        return DatabaseHelper.getInstance(target.getApplicationContext()).searchCities(searchString);
    }
}
