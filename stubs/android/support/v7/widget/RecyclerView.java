// Stand-in for the support library's RecyclerView (not served by any registry here): a scrolling
// list that makes and binds a view for every item its adapter gives, without recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    private final LinearLayout items;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // every item is laid out once, so the hint changes nothing here
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        items.setOrientation(layoutManager.orientation);
    }

    /**
     * Unlike the library's RecyclerView, which builds only the rows in view and recycles them,
     * this makes a view for every item at once.
     */
    public void setAdapter(Adapter adapter) {
        items.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
