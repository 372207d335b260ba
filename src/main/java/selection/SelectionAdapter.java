/*
 * Rows are bound from the adapter's own copy of the choices, so later changes to the caller's list
 * don't show. Each bind attaches a fresh click handler that holds the listener and the row's
 * choice.
 */
package selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickHandler;

/**
 * A list of choices, one label a row; a tap hands the choice to the listener
 * ({@link ClickHandler} kind 1). Without a listener a tap does nothing.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ItemViewHolder> {

    /** Told which choice was tapped. */
    public interface OnItemClickListener {
        void onItemClick(SelectionItem item);
    }

    public final List<SelectionItem> items = new ArrayList<>();
    public OnItemClickListener listener;

    /**
     * A null list gives an empty adapter. The listener is read at bind time, so assigning a new
     * one later only reaches rows bound after that.
     */
    public SelectionAdapter(List<SelectionItem> items, OnItemClickListener listener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SelectionItem item = items.get(position);
        holder.label.setText(item.getLabel());
        // Replaced on every bind, so a recycled row reports the choice it shows now, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new ClickHandler(1, listener, item));
    }

    /** One choice row. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView label;

        public ItemViewHolder(View row) {
            super(row);
            // text1 is the TextView of the platform's simple_list_item_1 layout, inflated in
            // onCreateViewHolder.
            this.label = row.findViewById(android.R.id.text1);
        }
    }
}
