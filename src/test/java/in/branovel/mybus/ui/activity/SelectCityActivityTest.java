/*
 * Checks the city picker opened from the search screen: it lists the cities alphabetically,
 * narrows the list to names starting with the typed text, returns the tapped city's name and id,
 * and goes back to the search screen on Up. names reads column 1 from the cursor at each list
 * position.
 */
package in.branovel.mybus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import android.support.v7.widget.SearchView;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectCityActivityTest extends AppTestCase {

    @Test
    public void listsCitiesWithStopsFiltersByTypedStartAndReturnsTheTappedCity() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.source).performClick();
        SelectCityActivity picker = startNext(search, SelectCityActivity.class);
        ListView cities = picker.findViewById(R.id.list_cities_suggestion);
        // Seven names, matching the seven bundled cities, in alphabetical order.
        assertEquals(Arrays.asList("Dewas", "Indore", "Maksi", "Nagda", "Ratlam", "Shajapur", "Ujjain"),
                names(cities));

        SearchView searchView = (SearchView) picker.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "in" keeps Indore only: the match is on the start of the name regardless of case, so
        // Ujjain, which ends in "in", drops out.
        searchView.setQuery("in", false);
        // The filtered list does not arrive at once, so this sleeps and advances the main looper
        // in 10 ms steps until one row remains, giving up after 200 steps (2 s).
        for (int wait = 0; wait < 200 && cities.getCount() != 1; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Indore"), names(cities));

        cities.performItemClick(cities.getChildAt(0), 0, cities.getItemIdAtPosition(0));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the name under "City" and the id under "id"; Indore's id is 2.
        assertEquals("Indore", shadowOf(picker).getResultIntent().getStringExtra("City"));
        assertEquals(2L, shadowOf(picker).getResultIntent().getLongExtra("id", -1));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void upGoesBackToTheSearchScreen() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.destination).performClick();
        SelectCityActivity picker = startNext(search, SelectCityActivity.class);

        // Up finishes the picker and starts the search screen named as its parent.
        shadowOf(picker).clickMenuItem(android.R.id.home);

        assertTrue(picker.isFinishing());
        assertEquals(SearchActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> names(ListView cities) {
        List<String> names = new ArrayList<>();
        for (int row = 0; row < cities.getCount(); row++) {
            names.add(((Cursor) cities.getItemAtPosition(row)).getString(1));
        }
        return names;
    }
}
