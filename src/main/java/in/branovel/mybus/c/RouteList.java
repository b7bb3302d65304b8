/*
 * Holds the stop list that RouteActivity loads from the database and passes to StopAdapter.
 */
package in.branovel.mybus.c;

import java.util.List;

public class RouteList {
    private List stops;

    public RouteList(List stops) {
        this.stops = stops;
    }

    public List getStops() {
        return stops;
    }
}
