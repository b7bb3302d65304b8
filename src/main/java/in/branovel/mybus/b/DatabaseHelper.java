/*
 * Manages the app's SQLite database, which ships as an asset and is copied into the app's
 * databases folder on first use. It serves city, schedule, trip and recent-search queries from
 * that file. One shared helper comes from getInstance. ensureDatabase has to run before the helper
 * first opens the file, because otherwise SQLiteOpenHelper creates a database that onCreate leaves
 * without tables, and the existence check then skips the copy; getRecentSearches calls it first.
 * On a version bump, onUpgrade migrates the preferences table and replaces every other table with
 * the bundled copy's.
 */
package in.branovel.mybus.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import in.branovel.mybus.c.BusTrip;
import in.branovel.mybus.c.RouteList;
import in.branovel.mybus.c.StopTime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static String TAG = DatabaseHelper.class.getSimpleName();
    /**
     * Set by the constructor; it is static, so the most recently constructed helper decides the
     * path every instance uses.
     */
    private static String databasePath = "";
    private static String databaseName = "myBus.db";
    /**
     * Created on the first getInstance call and kept afterwards, holding whichever Context that
     * first call passed.
     */
    private static DatabaseHelper instance;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored old version the
     * next time the database is opened.
     */
    private static int databaseVersion = 5;
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
        // JELLY_BEAN_MR1 and later take the data directory from ApplicationInfo; older releases
        // build the /data/data/<package>/databases/ path by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.context = context;
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    private boolean databaseExists() {
        // Checks the file at databasePath plus databaseName; ensureDatabase copies the asset only
        // when this is false.
        File dbFile = context.getDatabasePath(databasePath + databaseName);
        return dbFile.exists();
    }

    // copies the bundled database from the assets into the given file
    private void copyDatabase(String outputFileName) throws IOException {

        // Streams the asset in 1024-byte chunks; try-with-resources closes both streams even when
        // a read or write throws, and the IOException reaches the caller.
        try (InputStream input = context.getAssets().open(databaseName);
             OutputStream output = new FileOutputStream(outputFileName)) {

            byte[] buffer = new byte[1024];
            int length;

            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
        }
    }

    public Cursor getCities() {
        // Lists only cities with at least one stop, sorted by name.
        return this.getReadableDatabase().rawQuery("Select _id, name from city " +
                "where total_stops > 0 order by name", null);
    }

    public Cursor searchCities(String name) {
        // Prefix match: "Pu" becomes the bound LIKE pattern "Pu%", and SQLite's LIKE ignores ASCII
        // case by default.
        return this.getReadableDatabase().rawQuery("Select _id, name from city where " +
                "total_stops > 0 and name like ? order by name", new String[]{name + "%"});
    }

    public RouteList getSchedule(int routeId) {
        // Rows follow the stop order in SNO; the columns are station name (0), arrival (1) and
        // departure (2).
        Cursor cursor = this.getReadableDatabase().rawQuery("Select c.name station, s.arrival " +
                "arrival, s.departure departure from stops s INNER JOIN city c on s.station = c._id" +
                " where route_id = ? order by SNO ASC", new String[] {String.valueOf(routeId)});
        ArrayList stopTimes = new ArrayList();
        if (cursor.moveToFirst()) {
            do {
                // isNull is checked first so a missing time stays null in StopTime instead of
                // being read as a number.
                Integer arrTime = null, depTime = null;
                if( !cursor.isNull(1) ) {
                    arrTime = cursor.getInt(1);
                }
                if( !cursor.isNull(2) ) {
                    depTime = cursor.getInt(2);
                }
                String stationName = cursor.getString(0);
                StopTime st = new StopTime(stationName, arrTime, depTime);
                stopTimes.add(st);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // A route id with no stops yields an empty RouteList.
        return new RouteList(stopTimes);
    }

    public Integer findRouteId(String from, String to, int fromTime, int toTime) {
        // Matches a route where the named origin departs at fromTime and the named destination is
        // reached at toTime, which must be later than that departure; LIMIT 1 returns at most one
        // id.
        Cursor cursor = this.getReadableDatabase().
                rawQuery("SELECT s2.route_id AS id " +
                        "from stops AS s2 " +
                        "INNER JOIN stops AS s1 ON s1.route_id = s2.route_id and s1.departure = ? and s2.arrival = ? " +
                        "INNER JOIN city c1 on s1.station = c1._id and c1.name=? " +
                        "INNER JOIN city c2 on s2.station = c2._id and c2.name=? " +
                        "where s1.departure < s2.arrival LIMIT 1", new String[]{String.valueOf(fromTime), String.valueOf(toTime), from, to});
        cursor.getCount();
        Integer routeId = null;
        // Returns null when nothing matches; because of LIMIT 1 the loop body runs at most once.
        if (cursor.moveToFirst()) {
            do {
                routeId = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return routeId;
    }

    public ArrayList getTrips(long sid, long did) {
        // Finds each route that stops at sid and later at did: s1 is the boarding stop, s2 the
        // alighting stop, and the departure-before-arrival test keeps only routes running in that
        // direction. Each row carries the route's overall origin and end names from the route
        // table and is sorted by departure from sid; DISTINCT drops repeated rows.
        Cursor cursor = this.getReadableDatabase().rawQuery("SELECT DISTINCT c1.name AS start, " +
                "c2.name AS end, " +
                "s1.departure AS Departure, " +
                "s2.arrival AS Arrival, " +
                "s1.arrival AS ArrivalAtSrc " +
                "from stops AS s2 INNER JOIN stops AS s1 ON s1.route_id = s2.route_id and s1.station = ? and s2.station = ? " +
                "INNER JOIN route r ON s1.route_id = r.id INNER JOIN City c1 ON c1._id = r.origin INNER JOIN City c2 ON c2._id = r.end " +
                "where s1.departure < s2.arrival ORDER BY Departure", new String[] {String.valueOf(sid), String.valueOf(did)});
        ArrayList busTrips = new ArrayList<BusTrip>();
        if( cursor.moveToFirst() ) {
            do {
                String start = cursor.getString(0);
                String end = cursor.getString(1);
                int departure = cursor.getInt(2);
                int arrival = cursor.getInt(3);
                int arrivalAtSource = cursor.getInt(4);
                BusTrip busTrip = new BusTrip(start,end, departure, arrival, arrivalAtSource);
                busTrips.add(busTrip);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return busTrips;
    }

    public ArrayList getRecentSearches() {
        // The asset is copied first if missing; openDatabase followed by close opens the file
        // directly and then releases both that handle and the helper's, so the query below reopens
        // it through the helper, which runs onUpgrade if the version is older.
        ensureDatabase();
        openDatabase();
        close();
        // Up to five distinct saved values, newest first by timestamp.
        Cursor cursor = this.getReadableDatabase().rawQuery("Select distinct value from preferences " +
                "where type = ? ORDER BY timestamp DESC LIMIT 5", new String[] {"search"});
        ArrayList recentSearches = new ArrayList<>();
        if( cursor.moveToFirst() ) {
            do {
                String search = cursor.getString(0);
                recentSearches.add(search);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return recentSearches;
    }

    public void saveRecentSearch(String source, String destination, long sid, long did) {
        // The insert goes through the handle getReadableDatabase returns, which is normally
        // writable; timestamp is left to the column default set in onUpgrade.
        SQLiteDatabase prefsDatabase = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("type", "search");
        // Example: "A", "B", 3 and 7 are stored as "A,B,3,7", the format RecentSearchAdapter
        // splits back into four fields.
        values.put("value", source + "," + destination + "," + sid + "," + did);
        prefsDatabase.insert("preferences", null, values);
    }

    public void openDatabase() {
        // Opens the file directly, outside SQLiteOpenHelper, and creates it if absent; the handle
        // is kept in database until close.
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public synchronized void close() {
        // Closes the directly opened handle, if there is one, and then the helper's own.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The cases fall through: from 1, preferences is created and then dropped and recreated
        // with a timestamp column; from 2 only the recreate runs; 3 and 4 need no schema step; any
        // other old version throws.
        switch(oldVersion) {
            case 1:
                // falls through to the version 2 upgrade
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS preferences(type TEXT NOT NULL, " +
                        "value NOT NULL)");
            case 2:
                sqLiteDatabase.execSQL("DROP TABLE IF EXiSTS preferences");
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS preferences(type TEXT NOT NULL, " +
                        "value NOT NULL, " +
                        "timestamp INTEGER DEFAULT CURRENT_TIMESTAMP)");
                break;
            case 3:
            case 4:
                break;
            default:
                throw new IllegalStateException("onUpgrade() with unknown oldVersion " + oldVersion);
        }
        try {
            // Every upgrade then replaces the timetable tables with the bundled asset's, copied
            // beside the open file and attached, and keeps preferences with its saved searches.
            // ATTACH and DETACH can't run in a transaction, so the upgrade transaction ends first
            // and a new one is begun for the helper to set the version in and end.
            String bundledFileName = databasePath + "bundled-" + databaseName;
            copyDatabase(bundledFileName);
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            sqLiteDatabase.execSQL("ATTACH DATABASE ? AS bundled", new Object[] {bundledFileName});
            Cursor tables = sqLiteDatabase.rawQuery("SELECT name, sql FROM bundled.sqlite_master " +
                    "WHERE type = 'table' AND name != ?", new String[] {"preferences"});
            while (tables.moveToNext()) {
                // Names are wrapped in double quotes so they act as identifiers; the bundled
                // CREATE statement, which names no schema, recreates each table in main before its
                // rows are copied across.
                String table = "\"" + tables.getString(0) + "\"";
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS main." + table);
                sqLiteDatabase.execSQL(tables.getString(1));
                sqLiteDatabase.execSQL("INSERT INTO main." + table + " SELECT * FROM bundled." + table);
            }
            tables.close();
            sqLiteDatabase.execSQL("DETACH DATABASE bundled");
            // The temporary copy is removed only after it has been detached.
            new File(bundledFileName).delete();
            sqLiteDatabase.beginTransaction();
        } catch (IOException e) {
            Log.e(TAG, "Unable to upgrade database");
            // A failure to read the asset ends the upgrade with an Error, which catch blocks for
            // Exception do not intercept.
            throw new Error("Unable to upgrade database");
        }
    }

    public void ensureDatabase() {
        // The bundled database is copied only when no file exists, so an installed database and
        // its saved searches are not overwritten here.
        if (!databaseExists()) {
            // Opening through the helper first creates the databases directory the
            // FileOutputStream writes into; close then releases the file before it is overwritten
            // with the asset.
            this.getReadableDatabase();
            close();
            try {
                copyDatabase(databasePath + databaseName);
                Log.d(TAG, "database created");
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

}
