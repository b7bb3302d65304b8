/*
 * Holds the inflated message card view for StopAdapter, which reads it back through getItemView to
 * wire the dismiss control.
 */
package in.branovel.mybus.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class MessageViewHolder extends RecyclerView.ViewHolder {

    final StopAdapter adapter;
    View itemView;

    public MessageViewHolder(StopAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
    }

    View getItemView() {
        return itemView;
    }
}
