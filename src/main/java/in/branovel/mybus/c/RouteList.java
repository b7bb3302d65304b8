package in.branovel.mybus.c;

import java.util.List;

/**
 * Holds a raw list of schedule entries for one route.
 */
public class RouteList {
    private List routes;

    public RouteList(List routes) {
        this.routes = routes;
    }

    public List getRoutes() {
        return routes;
    }
}
