/*
 * Drives the search screen: the launcher entry, picking cities through the city picker in either
 * order, the recent-search list, and the analytics events read back from the log. The picker round
 * trip is simulated in pick: it builds the picker from the request intent, taps a row, and hands
 * the picker's result back to the search screen. Searches are saved through DatabaseHelper, and
 * later tests read them back through the same shared instance.
 */
package in.branovel.mybus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.R;
import in.branovel.mybus.b.DatabaseHelper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensWithFromToAndNoRecentSearchMessage() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher activity is the search screen.
        assertEquals(SearchActivity.class.getName(), launch.getComponent().getClassName());

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, launch).setup().get();

        assertEquals("From", ((TextView) activity.findViewById(R.id.source)).getHint().toString());
        assertEquals("To", ((TextView) activity.findViewById(R.id.destination)).getHint().toString());
        // With nothing saved, the message shows and the recent-search list is GONE.
        assertTrue(activity.findViewById(R.id.no_recent_search_msg).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.list_recent_search).getVisibility());
    }

    @Test
    public void pickingFromThenToOpensResultsSavesTheSearchAndClearsTheFields() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        pick(search, R.id.source, "Ujjain");
        assertEquals("Ujjain", text(search.findViewById(R.id.source)));
        // Picking the second town opens the results at once; no separate search button is needed.
        pick(search, R.id.destination, "Indore");

        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Ujjain", results.getStringExtra("source"));
        assertEquals("Indore", results.getStringExtra("destination"));
        assertEquals(1L, results.getLongExtra("sid", -1));
        assertEquals(2L, results.getLongExtra("did", -1));
        assertEquals(Arrays.asList("Ujjain,Indore,1,2"), DatabaseHelper.getInstance(context).getRecentSearches());
        // Both fields are cleared once the results screen has been started.
        assertEquals("", text(search.findViewById(R.id.source)));
        assertEquals("", text(search.findViewById(R.id.destination)));
    }

    @Test
    public void pickingToFirstAlsoOpensResultsAndACancelledPickShowsTheToast() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();

        pick(search, R.id.destination, "Indore");
        assertEquals("Indore", text(search.findViewById(R.id.destination)));
        // With only the destination known, nothing else has been started; pick already took the
        // picker's own launch off the list.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        pick(search, R.id.source, "Ujjain");
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("Ujjain", results.getStringExtra("source"));
        assertEquals(2L, results.getLongExtra("did", -1));

        // Runs any work still queued on the main thread before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.source).performClick();
        IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        // A back press leaves the picker's default RESULT_CANCELED code, which is passed back with
        // no data, and the search screen answers it with a toast.
        picker.onBackPressed();
        shadowOf(search).receiveResult(request.intent, shadowOf(picker).getResultCode(), null);
        assertEquals("Some error occured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentSearchesShowAndATapReopensResultsWithoutSavingAgain() {
        SearchActivity search = startWithRecentSearch("Ujjain", "Indore", 1, 2);

        ListView list = search.findViewById(R.id.list_recent_search);
        assertFalse(search.findViewById(R.id.no_recent_search_msg).isShown());
        View row = list.getChildAt(0);
        assertEquals("Ujjain", text(row.findViewById(R.id.source_view)));
        assertEquals("Indore", text(row.findViewById(R.id.destination_view)));
        // Taps the only saved search, Ujjain to Indore with ids 1 and 2.
        list.performItemClick(row, 0, 0);

        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(1L, results.getLongExtra("sid", -1));
        assertEquals(2L, results.getLongExtra("did", -1));
        // The saved list still holds a single entry after the reopen.
        assertEquals(1, DatabaseHelper.getInstance(context).getRecentSearches().size());
    }

    @Test
    public void picksAndRecentSearchTapsReachAnalytics() {
        SearchActivity search = startWithRecentSearch("Ratlam", "Nagda", 4, 5);

        pick(search, R.id.source, "Ujjain");
        ListView list = search.findViewById(R.id.list_recent_search);
        // Row 0 is the Ratlam to Nagda search saved before the screen opened.
        list.performItemClick(list.getChildAt(0), 0, 0);

        // Only two events are logged, in this order: picking just the source sends a Source event
        // and opens no results, and the recent-search tap sends the pair as src and dst.
        assertEquals(Arrays.asList("Source {\"city\":\"Ujjain\"}",
                        "Recent Search {\"src\":\"Ratlam\",\"dst\":\"Nagda\"}"),
                ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).toList());
    }

    /** Opens the search screen once one search has been saved. */
    private SearchActivity startWithRecentSearch(String source, String destination, long sid, long did) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        // Opens the database before saving, as DatabaseHelperTest does.
        helper.getRecentSearches();
        helper.saveRecentSearch(source, destination, sid, did);
        // Built after the save so the list is filled when the screen is created.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** Taps a field, picks the city in the picker it opens, and hands the result back. */
    private static void pick(SearchActivity search, int field, String city) {
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(field).performClick();
        // Starting for a result is also recorded as a plain started activity; taking it off here
        // means later getNextStartedActivity calls see only the results screen.
        shadowOf(search).getNextStartedActivity();
        IntentForResult request = shadowOf(search).getNextStartedActivityForResult();
        // Request code 1 is for the source field and 2 for the destination.
        assertEquals(field == R.id.source ? 1 : 2, request.requestCode);
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, request.intent).setup().get();
        ListView cities = picker.findViewById(R.id.list_cities_suggestion);
        int row = 0;
        // Column 1 holds the city name; the loop has no bound, so a city missing from the list
        // runs past the last row and fails there.
        while (!city.equals(((Cursor) cities.getItemAtPosition(row)).getString(1))) {
            row++;
        }
        cities.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        // setSelection scrolls the row into view and idle lays it out; ListView only holds
        // children for visible rows, so the child index is the position minus the first visible
        // one.
        View tapped = cities.getChildAt(row - cities.getFirstVisiblePosition());
        cities.performItemClick(tapped, row, cities.getItemIdAtPosition(row));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result intent back to the search screen, as a finished picker would.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }
}
