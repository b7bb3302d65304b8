/*
 * Shows the stops of one route. It reads the route id and both city names from the intent, loads
 * the schedule with DatabaseHelper.getSchedule, and lists its stops in a vertical RecyclerView
 * through StopAdapter. The home item closes the screen.
 */
package in.branovel.mybus.ui.activity;

import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.u;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.branovel.mybus.R;
import in.branovel.mybus.a.StopAdapter;
import in.branovel.mybus.b.DatabaseHelper;
import in.branovel.mybus.c.RouteList;

public class RouteActivity extends u {

    @Bind(R.id.stops)
    RecyclerView mRecyclerView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.source)
    TextView sourceView;

    @Bind(R.id.destination)
    TextView destinationView;

    private RouteList route;
    private int routeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Binding comes right after setContentView, before toolbar and the text views are used.
        ButterKnife.bind(this);

        a(toolbar);
        a_2 actionBar = f();
        if(actionBar!=null) {
            actionBar.a(true);
            actionBar.b(false);
        }

        // getExtras must not be null. A missing "route_id" reads as 0 and is still passed to
        // getSchedule.
        routeId = getIntent().getExtras().getInt("route_id");
        // A missing "source" or "destination" extra gives null, which leaves the text view empty.
        sourceView.setText(getIntent().getStringExtra("source"));
        destinationView.setText(getIntent().getStringExtra("destination"));

        route = DatabaseHelper.getInstance(this).getSchedule(routeId);

        // The stop list is handed to the adapter as it comes from the RouteList.
        StopAdapter stopAdapter = new StopAdapter(route.getStops(), this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.a(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(stopAdapter);

    }

    /**
     * Only android.R.id.home is handled here: it finishes the activity and reports the item as
     * consumed. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
