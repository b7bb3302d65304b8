/*
 * Exercises DatabaseHelper on the app's databases folder: copying the bundled file on first use,
 * upgrading older files while keeping saved searches, refusing unknown versions, trip lookup and
 * the recent-search list. AppTestCase drops the shared instance before each test, so each test
 * starts from an empty folder with a fresh helper.
 */
package in.branovel.mybus.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import in.branovel.mybus.AppTestCase;
import in.branovel.mybus.c.BusTrip;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseHelperTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstUseCopiesTheBundledDatabaseIntoTheDatabasesFolder() {
        File file = context.getDatabasePath("myBus.db");
        // Checked first so the test proves that the helper, not the test setup, creates the file.
        assertFalse(file.exists());

        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        // The first query opens the database, and the file only appears once that has happened.
        assertTrue(helper.getRecentSearches().isEmpty());

        assertTrue(file.exists());
        // Seven cities in the bundled data, the same seven that the city picker lists.
        assertEquals(7, helper.getCities().getCount());
    }

    @Test
    public void anOlderVersionIsUpgradedToTheBundledDatabase() {
        File file = context.getDatabasePath("myBus.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // A version 2 file whose preferences table has no timestamp column, so the helper has to
        // replace it rather than open it as is.
        old.execSQL("CREATE TABLE preferences(type TEXT NOT NULL, value NOT NULL)");
        old.setVersion(2);
        old.close();

        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.getRecentSearches();
        helper.saveRecentSearch("Ujjain", "Indore", 1, 2);

        // Version 5 after the upgrade, while the file was written at version 2.
        assertEquals(5, helper.getReadableDatabase().getVersion());
        assertEquals(7, helper.getCities().getCount());
        // A saved search is stored as "source,destination,sid,did".
        assertEquals(Arrays.asList("Ujjain,Indore,1,2"), helper.getRecentSearches());
    }

    @Test
    public void anUpgradeKeepsTheSavedSearches() {
        File file = context.getDatabasePath("myBus.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE preferences(type TEXT NOT NULL, value NOT NULL, " +
                "timestamp INTEGER DEFAULT CURRENT_TIMESTAMP)");
        // One saved search in a version 4 file; the upgrade must keep this row and still bring in
        // the seven cities.
        old.execSQL("INSERT INTO preferences(type, value) VALUES ('search', 'Ujjain,Dewas,1,3')");
        old.setVersion(4);
        old.close();

        DatabaseHelper helper = DatabaseHelper.getInstance(context);

        assertEquals(Arrays.asList("Ujjain,Dewas,1,3"), helper.getRecentSearches());
        assertEquals(7, helper.getCities().getCount());
    }

    @Test
    public void anUnknownOldVersionIsRefused() {
        // An in-memory database handed straight to onUpgrade; old version 0 is not one the helper
        // knows, so it must throw instead of guessing.
        SQLiteDatabase database = SQLiteDatabase.create(null);

        assertThrows(IllegalStateException.class,
                () -> DatabaseHelper.getInstance(context).onUpgrade(database, 0, 5));
    }

    @Test
    public void aTripStartingMidRouteShowsItsHaltAndFindsItsRoute() {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.getRecentSearches();

        // City 1 is Ujjain and 4 is Ratlam, as the search tests use them; the only trip runs on
        // the Indore - Ratlam route and passes Ujjain at 02:10 am.
        List trips = helper.getTrips(1, 4);

        assertEquals(1, trips.size());
        BusTrip trip = (BusTrip) trips.get(0);
        assertEquals("Indore - Ratlam", trip.getRouteName());
        assertEquals("02:10 am", trip.getDepartureTime());
        // Unlike a trip starting at its first stop, which ResultActivityTest shows as "starting
        // station", this mid-route trip gets the label "10".
        assertEquals("10", trip.getElapsedLabel());
        assertEquals(2, trip.fetchId(context, "Ujjain", "Ratlam"));
        // A pair with no connecting trip gives an empty list, not null.
        assertTrue(helper.getTrips(2, 3).isEmpty());
    }

    @Test
    public void recentSearchesAreNewestFirstDistinctAndAtMostFive() {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.getRecentSearches();
        // Seven saves, the last two the same Ujjain to Indore pair.
        for (String town : new String[] {"Dewas", "Ratlam", "Nagda", "Maksi", "Shajapur", "Indore", "Indore"}) {
            helper.saveRecentSearch("Ujjain", town, 1, 2);
        }
        // Rows saved within the same second would share a CURRENT_TIMESTAMP value; setting the
        // timestamp to rowid makes save order decide the newest.
        helper.getWritableDatabase().execSQL("UPDATE preferences SET timestamp = rowid");

        // Seven saves give six distinct pairs, of which the five newest are kept: Indore once at
        // the top, and Dewas, the oldest, dropped.
        assertEquals(Arrays.asList("Ujjain,Indore,1,2", "Ujjain,Shajapur,1,2", "Ujjain,Maksi,1,2",
                "Ujjain,Nagda,1,2", "Ujjain,Ratlam,1,2"), helper.getRecentSearches());
    }
}
