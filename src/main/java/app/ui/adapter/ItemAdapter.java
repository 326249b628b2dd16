/*
 * Shows a list of label/value pairs in a RecyclerView. Every row inflates one item layout, and its
 * holder looks up the two text views once. Binding copies the pair at that position into those
 * views, and the row count is the list size.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import app.resources3.ViewIds;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView label, value;

        public ItemViewHolder(final View view) {
            super(view);
            label = view.findViewById(ViewIds.label);
            value = view.findViewById(ViewIds.value);
        }

    }

    /**
     * Kept by reference, not copied, so the adapter shows whatever this list holds when it next
     * binds or counts.
     */
    public ArrayList<LabelValueItem> items;

    public ItemAdapter(final Context context, final ArrayList<LabelValueItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed only for layout params.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_layout,parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder $holder, final int $index) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder, whatever the
        // viewType.
        ItemViewHolder item = (ItemViewHolder) $holder;
        item.label.setText(items.get($index).label);
        item.value.setText(items.get($index).value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
