/*
 * Shows the bus trips between two cities. It takes the names and ids from the launching intent,
 * queries DatabaseHelper.getTrips by id, and either lists the trips in a vertical RecyclerView or
 * shows a message when none exist.
 */
package in.branovel.mybus.ui.activity;

import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.u;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.branovel.mybus.R;
import in.branovel.mybus.a.RouteAdapter;
import in.branovel.mybus.b.DatabaseHelper;

import java.util.List;

public class ResultActivity extends u {

    @Bind(R.id.buses_suggestion)
    RecyclerView mRecyclerView;

    @Bind(R.id.source)
    TextView sourceView;

    @Bind(R.id.destination)
    TextView destinationView;

    @Bind(R.id.promote_msg)
    TextView promoteMsg;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Names are only displayed; the trip query uses the ids below.
     */
    private String source;
    private String destination;
    private long sourceId;
    private long destinationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // The intent must carry extras, or getExtras returns null and these calls throw. getLong
        // returns 0 for a missing id.
        source = getIntent().getExtras().getString("source");
        destination = getIntent().getExtras().getString("destination");
        sourceId = getIntent().getExtras().getLong("sid");
        destinationId = getIntent().getExtras().getLong("did");

        // Binding must follow setContentView so the views exist, and must precede any use of the
        // bound fields below.
        ButterKnife.bind(this);
        a(toolbar);
        a_2 actionBar = f();
        if(actionBar!=null) {
            actionBar.a(true);
            actionBar.b(false);
        }

        sourceView.setText(source);
        destinationView.setText(destination);

        // An empty list shows promoteMsg and hides the list view. A non-empty one is handed to
        // RouteAdapter together with both city names.
        List result = DatabaseHelper.getInstance(getApplicationContext()).getTrips(sourceId, destinationId);
        if (result.isEmpty()){
            promoteMsg.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            RouteAdapter routeAdapter = new RouteAdapter(this, result, source, destination);
            // The RecyclerView's size does not change with its contents, so it can skip a relayout
            // on adapter changes.
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.a(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(routeAdapter);
        }

    }
}
