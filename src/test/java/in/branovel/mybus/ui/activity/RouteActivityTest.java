/*
 * Opens the route screen by tapping the first trip in the results and checks its rows: a
 * dismissible message card at the top, then one row per stop. Dismissing the card holds across
 * route screens opened later in the same test, so the second screen shows only the stop rows.
 */
package in.branovel.mybus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.R;

import org.junit.Test;

public class RouteActivityTest extends AppTestCase {

    @Test
    public void showsEveryStopUnderTheMessageCardWhichItsButtonDismisses() {
        RouteActivity route = openRoute();

        assertEquals("Ujjain", text(route.findViewById(R.id.source)));
        ViewGroup rows = rows(route, R.id.stops);
        // One card row plus three stops: Ujjain, Dewas and Indore.
        assertEquals(4, rows.getChildCount());
        View card = rows.getChildAt(0);
        View first = rows.getChildAt(1);
        assertEquals("Ujjain", text(first.findViewById(R.id.station_name)));
        // The first stop has no arrival and the last has no departure; both show "-".
        assertEquals("-", text(first.findViewById(R.id.arrival_time)));
        assertEquals("06:00 am", text(first.findViewById(R.id.departure_time)));
        View middle = rows.getChildAt(2);
        assertEquals("Dewas", text(middle.findViewById(R.id.station_name)));
        assertEquals("07:00 am", text(middle.findViewById(R.id.arrival_time)));
        // Dewas has a five-minute halt, arriving at 07:00 and leaving at 07:05.
        assertEquals("07:05 am", text(middle.findViewById(R.id.departure_time)));
        View last = rows.getChildAt(3);
        assertEquals("08:00 am", text(last.findViewById(R.id.arrival_time)));
        assertEquals("-", text(last.findViewById(R.id.departure_time)));

        // The card's button is found by its tag; tapping it hides the card with GONE, so the row
        // stays in the list on this screen.
        card.findViewWithTag("message").performClick();
        assertEquals(View.GONE, card.getVisibility());

        // Up is the android.R.id.home menu item and finishes the route screen.
        shadowOf(route).clickMenuItem(android.R.id.home);
        assertTrue(route.isFinishing());
    }

    @Test
    public void aDismissedMessageCardStaysAwayOnLaterRouteScreens() {
        rows(openRoute(), R.id.stops).getChildAt(0).findViewWithTag("message").performClick();

        ViewGroup rows = rows(openRoute(), R.id.stops);

        // On a later screen the card is not added at all, so only three rows remain and the first
        // stop moves to index 0.
        assertEquals(3, rows.getChildCount());
        assertNull(rows.findViewWithTag("message"));
        assertEquals("Ujjain", text(rows.getChildAt(0).findViewById(R.id.station_name)));
    }

    /** Opens the route of the 06:00 trip from Ujjain to Indore by tapping it in the results. */
    private static RouteActivity openRoute() {
        ResultActivity results = ResultActivityTest.openResults(1, 2, "Ujjain", "Indore");
        rows(results, R.id.buses_suggestion).getChildAt(0).performClick();
        return startNext(results, RouteActivity.class);
    }
}
