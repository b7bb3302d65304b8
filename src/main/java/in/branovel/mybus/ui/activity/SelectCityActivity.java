/*
 * Lets the user pick one city for SearchActivity. It lists every city from
 * DatabaseHelper.getCities in a cursor adapter. Typing in the menu's search view narrows the list
 * through CityFilterQueryProvider, and tapping a row returns it through CitySelectListener.
 */
package in.branovel.mybus.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.a.a_2;
import android.support.v7.a.u;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.branovel.mybus.R;
import in.branovel.mybus.b.DatabaseHelper;

public class SelectCityActivity extends u {

    @Bind(R.id.list_cities_suggestion)
    ListView mListView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Package-visible so CityQueryListener can filter it. Each filter result replaces the cursor
     * it holds.
     */
    CursorAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        a(toolbar);
        a_2 actionBar = f();
        if (actionBar != null) {
            actionBar.a(true);
        }

        // The adapter takes over this cursor and closes it when a filter result replaces it or in
        // onDestroy.
        Cursor cities = DatabaseHelper.getInstance(getApplicationContext()).getCities();

        // Shows each row's "name" column in R.id.text_city. As a CursorAdapter it needs an _id
        // column, which becomes the row id CitySelectListener returns. Flags 0 set no automatic
        // requery.
        cityAdapter = new SimpleCursorAdapter(this,
                R.layout.item_city,
                cities,
                new String[]{"name"},
                new int[]{R.id.text_city},
                0);

        // Without this provider, filtering would have no query to run and the list would not
        // narrow.
        cityAdapter.setFilterQueryProvider(new CityFilterQueryProvider(this));

        mListView.setAdapter(cityAdapter);
        mListView.setOnItemClickListener(createItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_city, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search field is the action view of R.id.action_search in menu_select_city.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Opens the search field expanded, so typing can start without a tap.
        searchView.onActionViewExpanded();
        // Shows a "next" key on the keyboard instead of the default search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        searchView.setOnQueryTextListener(new CityQueryListener(this));
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the cursor the adapter holds, whether the full list or the last filtered one.
        cityAdapter.changeCursor(null);
        super.onDestroy();
    }

    private AdapterView.OnItemClickListener createItemClickListener() {
        return new CitySelectListener(this);
    }
}
