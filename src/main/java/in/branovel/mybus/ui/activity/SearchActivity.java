/*
 * Runs the search screen. Tapping the source or destination field opens SelectCityActivity with
 * request code 1 or 2, and its result fills that side. Picking the second side saves the pair as a
 * recent search, opens ResultActivity and clears the form. A tapped recent row opens results
 * directly without saving, and each city pick and recent tap is recorded with mixpanel.
 */
package in.branovel.mybus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.u;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mixpanel.android.mpmetrics.af;

import in.branovel.mybus.R;
import in.branovel.mybus.a.RecentSearchAdapter;
import in.branovel.mybus.b.DatabaseHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends u {

    @Bind(R.id.source)
    TextView sourceView;

    @Bind(R.id.destination)
    TextView destinationView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.list_recent_search)
    ListView mRecentSearchListView;

    @Bind(R.id.no_recent_search_msg)
    TextView noRecentSearchMsg;

    /**
     * The last picked names and ids. They are kept after resetFields, but a new search overwrites
     * both before openResults can run again.
     */
    private String source;
    private String destination;

    private long sourceId;
    private long destinationId;

    /**
     * Set only when the destination was picked first. Picking the source then completes the
     * search.
     */
    private boolean destinationSelected = false;
    /**
     * Set only when the source was picked first. Picking the destination then completes the
     * search.
     */
    private boolean sourceSelected = false;

    /**
     * Package-visible so RecentSearchItemClickListener can reach it. It is created in onCreate,
     * before any row or field can be tapped.
     */
    af mixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        mixpanel = af.a(this, getString(R.string.mixpanel_token));
        a(toolbar);

        // On an empty history the list and the message keep their layout visibility.
        loadRecentSearches();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows a search saved while another screen was in front.
        loadRecentSearches();
    }

    /**
     * isNew is true only for a pair just picked in onActivityResult. A recent row passes false, so
     * it is not saved twice.
     */
    final void openResults(long sId,
                           long dId,
                           String departure,
                           String dest, boolean isNew) {
        if(isNew) {
            DatabaseHelper.getInstance(this)
                    .saveRecentSearch(departure,
                            dest,
                            sId,
                            dId);
        }

        Intent resultIntent = new Intent(this, ResultActivity.class);
        resultIntent.putExtra("sid", sId);
        resultIntent.putExtra("did", dId);
        resultIntent.putExtra("source", departure);
        resultIntent.putExtra("destination", dest);
        startActivity(resultIntent);
        // After a search starts, the form is cleared so the next two picks form a new pair.
        resetFields();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_activity, menu);
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 answers onSourceClick. For example, picking the source first sets sourceSelected.
        // Picking the destination next finds it true, calls openResults, and saves the pair.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                source = data.getExtras().getString("City");
                sourceId = data.getExtras().getLong("id");
                JSONObject props = new JSONObject();
                try {
                    props.put("city", source);
                    mixpanel.a("Source", props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the destination is already chosen, this pick completes the pair. Otherwise
                // the source is shown and the next destination pick completes it.
                if(!destinationSelected){
                    sourceView.setText(source);
                    sourceSelected = true;
                } else {
                    openResults(sourceId,
                            destinationId,
                            source, destination, true);
                }
            } else {
                // Any result other than RESULT_OK lands here. SelectCityActivity sets RESULT_OK
                // only on a tap, so leaving it without choosing shows this toast.
                Toast.makeText(this, "Some error occured", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                destination = data.getExtras().getString("City");
                destinationId = data.getExtras().getLong("id");
                JSONObject props = new JSONObject();
                try {
                    props.put("city", destination);
                    mixpanel.a("Destination", props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(!sourceSelected){
                    destinationView.setText(destination);
                    destinationSelected = true;
                } else {
                    openResults(sourceId,
                            destinationId,
                            source, destination, true);
                }
            } else {
                Toast.makeText(this, "Some error occured", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called from onCreate and onRestart, so a search saved before opening results appears on
     * return. Each call builds a new adapter and reattaches the click listener.
     */
    private void loadRecentSearches() {
        List resultSet = DatabaseHelper.getInstance(this).getRecentSearches();
        if (!resultSet.isEmpty()) {
            RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(this,
                    R.layout.item_recent_search,
                    resultSet);
            mRecentSearchListView.setAdapter(recentSearchAdapter);
            mRecentSearchListView.setOnItemClickListener(createRecentClickListener());
            noRecentSearchMsg.setVisibility(View.GONE);
            mRecentSearchListView.setVisibility(View.VISIBLE);
        }
    }

    private AdapterView.OnItemClickListener createRecentClickListener() {
        return new RecentSearchItemClickListener(this);
    }

    /**
     * Clears both displayed names and both flags, but not the stored names or ids.
     */
    private void resetFields() {
        sourceView.setText(null);
        destinationView.setText(null);
        sourceSelected = false;
        destinationSelected = false;
    }

    @Override
    protected void onDestroy() {
        mixpanel.a();
        super.onDestroy();
    }

    /**
     * Request code 1 tells onActivityResult that the returned city is the source.
     */
    @OnClick(R.id.source)
    public void onSourceClick(View view) {
        Intent intent = new Intent(this, SelectCityActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2 tells onActivityResult that the returned city is the destination.
     */
    @OnClick(R.id.destination)
    public void onDestinationClick(View view) {
        Intent intent = new Intent(this, SelectCityActivity.class);
        startActivityForResult(intent, 2);
    }

}
