package app.adapters;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import w4.ListData;

/**
 * Base of the adapters that show one loaded result list (movies, live channels, episodes,
 * filmography): rows come from {@link #differ}, which compares the new list with the shown one
 * through the subclass's item callback and updates only the rows that changed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AsyncListDiffer<Object> differ;

    protected ResultAdapter(DiffUtil.ItemCallback diffCallback) {
        this.differ = new AsyncListDiffer<Object>(this, diffCallback);
    }

    /** The item shown at the given row. */
    public Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /** Shows the given loaded result; a result that holds no items empties the list. */
    public void submitData(ListData data) {
        List<Object> items = new ArrayList<>();
        if (data instanceof Iterable) {
            for (Object item : (Iterable<?>) data) {
                items.add(item);
            }
        }
        differ.submitList(items);
    }

    /** Shows the given items. */
    public void submitList(List<?> items) {
        differ.submitList(items == null ? null : new ArrayList<Object>(items));
    }
}
