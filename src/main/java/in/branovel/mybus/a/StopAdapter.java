/*
 * Lists the stops of one route as cards in a RecyclerView, optionally preceded by a dismissable
 * message card. Whether the message card is shown is read once, at construction, from a private
 * SharedPreferences boolean that defaults to true; MessageDismissListener writes false under the
 * same key. While the card is shown, every adapter position is shifted by one: position 0 is the
 * message and position p shows stop p - 1.
 */
package in.branovel.mybus.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.branovel.mybus.R;
import in.branovel.mybus.c.StopTime;

import java.util.List;

public class StopAdapter extends RecyclerView.Adapter {

    private static final int TYPE_STOP = 1;
    private static final int TYPE_MESSAGE = 2;

    List stops;
    /**
     * Set only in the constructor, so getItemCount, getItemViewType and toStopIndex agree with
     * each other for the adapter's whole lifetime.
     */
    private boolean showMessage;

    // the message card takes the first position while it is shown
    private int toStopIndex(int position) {
        // Example: with the message shown, position 3 reads stops.get(2); without it,
        // stops.get(3).
        return showMessage ? position - 1 : position;
    }

    public StopAdapter(List stops, Context context) {
        this.stops = stops;
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.show_message_key), Context.MODE_PRIVATE);
        showMessage = preferences.getBoolean(context.getString(R.string.ujjain_rto), true);
    }

    @Override
    public int getItemCount() {
        // Example: 10 stops give 11 items with the message and 10 without; an empty stop list
        // still yields the lone message card.
        return showMessage ? stops.size() + 1 : stops.size();
    }

    @Override
    public int getItemViewType(int position) {
        if( position==0 && showMessage ) {
            return TYPE_MESSAGE;
        } else {
            return TYPE_STOP;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        RecyclerView.ViewHolder holder;
        // The int parameter is the view type from getItemViewType; any value other than TYPE_STOP
        // gets a message card.
        if( TYPE_STOP == i ) {
            itemView = LayoutInflater.
                    from(viewGroup.getContext()).
                    inflate(R.layout.card_stop, viewGroup, false);
            holder = new StopViewHolder(this, itemView);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.card_message, viewGroup, false);
            holder = new MessageViewHolder(this, itemView);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Dispatching on the holder class matches the position's type because onCreateViewHolder
        // chose the class from that same view type.
        if( holder instanceof StopViewHolder) {
            StopViewHolder stopViewHolder = (StopViewHolder) holder;
            View item = stopViewHolder.getItemView();
            TextView departureTime = (TextView) item.findViewById(R.id.departure_time);
            TextView arrivalTime = (TextView) item.findViewById(R.id.arrival_time);
            TextView stationName = (TextView) item.findViewById(R.id.station_name);

            // A null time shows "-" so that a recycled card never keeps the previous stop's text.
            if( ((StopTime)stops.get(toStopIndex(i))).getDepartureTime() != null ) {
                departureTime.setText(((StopTime)stops.get(toStopIndex(i))).getDepartureTime());
            } else {
                departureTime.setText("-");
            }
            if( ((StopTime)stops.get(toStopIndex(i))).getArrivalTime() != null ) {
                arrivalTime.setText(((StopTime)stops.get(toStopIndex(i))).getArrivalTime());
            } else {
                arrivalTime.setText("-");
            }
            stationName.setText(((StopTime)stops.get(toStopIndex(i))).getName());
        } else {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            View item = messageViewHolder.getItemView();
            // The dismiss control is found by its view tag "message" and gets a fresh listener on
            // each bind, bound to this card's whole view.
            View dismissButton = item.findViewWithTag("message");
            dismissButton.setOnClickListener(new MessageDismissListener(this, item));
        }
    }
}
