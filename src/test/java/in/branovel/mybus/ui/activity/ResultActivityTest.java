/*
 * Opens the results screen through the search screen's own openResults, so the intent carries the
 * extras the app itself puts there, then checks the trip rows, a tap through to the route screen,
 * and the empty state. openResults is also used by RouteActivityTest to reach its route screen.
 */
package in.branovel.mybus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultActivityTest extends AppTestCase {

    @Test
    public void listsTheTripsAndATapOpensTheTripsRoute() {
        ResultActivity results = openResults(1, 2, "Ujjain", "Indore");

        assertEquals("Ujjain", text(results.findViewById(R.id.source)));
        assertEquals("Indore", text(results.findViewById(R.id.destination)));
        ViewGroup trips = rows(results, R.id.buses_suggestion);
        // Two Ujjain to Indore trips, with the 06:00 am one listed before the 05:30 pm one.
        assertEquals(2, trips.getChildCount());
        View first = trips.getChildAt(0);
        assertEquals("06:00 am", text(first.findViewById(R.id.departure_time)));
        assertEquals("Ujjain - Indore", text(first.findViewById(R.id.src_dst_name)));
        assertEquals("2 hrs 0 mins", text(first.findViewById(R.id.duration)));
        // The trip begins at Ujjain, the first stop of the Ujjain - Indore route, so there is no
        // halt to show.
        assertEquals("starting station", text(first.findViewById(R.id.halt_time)));
        assertEquals("05:30 pm", text(trips.getChildAt(1).findViewById(R.id.departure_time)));

        first.performClick();
        Intent route = shadowOf(results).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // Route 3 belongs to the tapped 06:00 trip; the town names travel along so the route
        // screen can show them in its header.
        assertEquals(3, route.getIntExtra("route_id", -1));
        assertEquals("Ujjain", route.getStringExtra("source"));
        assertEquals("Indore", route.getStringExtra("destination"));
    }

    @Test
    public void withNoTripsTheMessageShowsInsteadOfTheList() {
        // The pair 7 to 1 has no trip, so the screen falls back to its message.
        ResultActivity results = openResults(7, 1, "Shajapur", "Ujjain");

        assertTrue(results.findViewById(R.id.promote_msg).isShown());
        // The list is GONE, not just empty, so the message takes its place.
        assertEquals(View.GONE, results.findViewById(R.id.buses_suggestion).getVisibility());
    }

    /** Opens the results screen as the search screen does once both towns are known. */
    static ResultActivity openResults(long sid, long did, String source, String destination) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.openResults(sid, did, source, destination, false);
        // startNext checks that the intent names ResultActivity before building the screen from
        // it.
        return startNext(search, ResultActivity.class);
    }
}
