/*
 * Reruns a search chosen from SearchActivity's recent list. It reads the two city names from the
 * row's text views and their ids from the row's tags, opens the results, then records the pair
 * with mixpanel.
 */
package in.branovel.mybus.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import in.branovel.mybus.R;

import org.json.JSONException;
import org.json.JSONObject;

class RecentSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity target;

    RecentSearchItemClickListener(SearchActivity target) {
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String departure = ((TextView) view.findViewById(R.id.source_view)).getText().toString();
        String destination = ((TextView) view.findViewById(R.id.destination_view)).getText().toString();
        // The row must carry Long tags under R.id.sid and R.id.did; a missing tag unboxes null and
        // throws.
        long sId = (Long) view.getTag(R.id.sid);
        long dId = (Long) view.getTag(R.id.did);
        // Passing false means the search is not saved again as a new recent entry.
        target.openResults(sId, dId, departure, destination, false);
        JSONObject props = new JSONObject();
        try {
            props.put("src", departure);
            props.put("dst", destination);
            // Any JSONException here is only printed, and the results screen has already been
            // started.
            target.mixpanel.a("Recent Search", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
