/*
 * Shows each recent search as a list row with two names as text and two ids as view tags. Each
 * search is stored as a comma-joined "source,destination,sid,did" string, which getView splits
 * apart.
 */
package in.branovel.mybus.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.branovel.mybus.R;

import java.util.List;

public class RecentSearchAdapter extends ArrayAdapter {

    private Context context;

    public RecentSearchAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A recycled row view is reused as is, and only a null one is inflated, so every field
        // below is overwritten on each call.
        if (v == null) {
            v = inflater.inflate(R.layout.item_recent_search, vg, false);
        }
        String recentSearch = (String) getItem(i);
        TextView source = (TextView) v.findViewById(R.id.source_view);
        TextView destination = (TextView) v.findViewById(R.id.destination_view);
        // Example: "A,B,3,7" gives names A and B and ids 3 and 7; a value with fewer than four
        // fields throws ArrayIndexOutOfBoundsException, and a non-numeric id throws
        // NumberFormatException.
        String sourceName = recentSearch.split(",")[0];
        String destinationName = recentSearch.split(",")[1];
        long sid = Long.valueOf(recentSearch.split(",")[2]);
        long did = Long.valueOf(recentSearch.split(",")[3]);
        source.setText(sourceName);
        destination.setText(destinationName);
        // The ids travel with the row view under the R.id.sid and R.id.did keys and can be read
        // back with getTag.
        v.setTag(R.id.sid, sid);
        v.setTag(R.id.did, did);
        return v;
    }
}
