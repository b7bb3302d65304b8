/*
 * Opens RouteActivity for one bus trip when its card is tapped. It passes the route id that
 * BusTrip.fetchId resolves from the adapter's source and destination names, plus those two names.
 */
package in.branovel.mybus.a;

import android.content.Intent;
import android.view.View;

import in.branovel.mybus.c.BusTrip;
import in.branovel.mybus.ui.activity.RouteActivity;

class RouteClickListener implements View.OnClickListener {

    final BusTrip route;
    final RouteAdapter adapter;

    RouteClickListener(RouteAdapter adapter, BusTrip route) {
        this.adapter = adapter;
        this.route = route;
    }

    @Override
    public void onClick(View view) {
        // The activity is started from the context given to RouteAdapter.
        Intent intent = new Intent(this.adapter.context, RouteActivity.class);
        // The id is looked up at tap time, not when the card is bound.
        intent.putExtra("route_id", route.fetchId(adapter.context,
                adapter.source, adapter.destination));
        intent.putExtra("source", adapter.source);
        intent.putExtra("destination", adapter.destination);
        adapter.context.startActivity(intent);
    }
}
