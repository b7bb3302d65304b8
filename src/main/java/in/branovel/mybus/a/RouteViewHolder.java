/*
 * Keeps the inflated bus card view for RouteAdapter, which reads it back through getItemView to
 * fill in the trip's fields and click listener.
 */
package in.branovel.mybus.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RouteViewHolder extends RecyclerView.ViewHolder {

    final RouteAdapter adapter;
    View itemView;

    public RouteViewHolder(RouteAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
    }

    public View getItemView() {
        return itemView;
    }
}
