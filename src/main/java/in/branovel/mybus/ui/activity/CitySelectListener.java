/*
 * Sends the tapped city back to the screen that started SelectCityActivity. It puts the row text
 * in extra "City" and the row id in "id", then finishes with RESULT_OK.
 */
package in.branovel.mybus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CitySelectListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity target;

    CitySelectListener(SelectCityActivity target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view itself is cast to TextView, so the item layout's root must be one.
        String city = ((TextView) view).getText().toString();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("City", city);
        // For a cursor adapter this id is the row's _id value, which SearchActivity reads back
        // with getLong("id").
        returnIntent.putExtra("id", id);
        target.setResult(Activity.RESULT_OK, returnIntent);
        target.finish();
    }
}
