/*
 * Binds a list of BusTrip objects to the card rows of a RecyclerView, one card per trip, and gives
 * each card a RouteClickListener that opens the route screen. The context and the source and
 * destination names given at construction are shared by every card's listener. The listener reads
 * them through this adapter's package-private fields.
 */
package in.branovel.mybus.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.branovel.mybus.R;
import in.branovel.mybus.c.BusTrip;

import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteViewHolder> {

    /**
     * Raw list; each element is cast to BusTrip in onBindViewHolder, so an element of any other
     * type throws ClassCastException when its row is bound.
     */
    List routes;
    Context context;
    String source;
    String destination;

    public RouteAdapter(Context context, List routes, String source, String destination) {
        this.routes = routes;
        this.context = context;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.card_bus, viewGroup, false);

        return new RouteViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RouteViewHolder routeViewHolder, int i) {
        View item = routeViewHolder.getItemView();

        TextView departureTime = (TextView) item.findViewById(R.id.departure_time);
        TextView srcDstName = (TextView) item.findViewById(R.id.src_dst_name);
        TextView duration = (TextView) item.findViewById(R.id.duration);
        TextView halt = (TextView) item.findViewById(R.id.halt_time);

        BusTrip route = (BusTrip) routes.get(i);

        departureTime.setText(route.getDepartureTime());
        srcDstName.setText(route.getRouteName());
        duration.setText(route.getDuration());
        // The halt field is filled from the trip's elapsed label.
        halt.setText(route.getElapsedLabel());

        // A new listener is attached on every bind, so a recycled card drops the previous trip's
        // listener and a tap always opens the trip it now shows.
        item.setOnClickListener(new RouteClickListener(this, route));
    }
}
