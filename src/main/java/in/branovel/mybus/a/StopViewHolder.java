/*
 * Keeps the inflated stop card view for StopAdapter, which reads it back through getItemView to
 * set the departure, arrival and station text.
 */
package in.branovel.mybus.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class StopViewHolder extends RecyclerView.ViewHolder {

    final StopAdapter adapter;
    View itemView;

    public StopViewHolder(StopAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
    }

    View getItemView() {
        return itemView;
    }
}
