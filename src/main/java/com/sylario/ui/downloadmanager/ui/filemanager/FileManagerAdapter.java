/*
 * Feeds a RecyclerView with rows of a list of FileItem, one layout and one view type for every
 * row. submitItems swaps the whole list and redraws; each bind sets the name, a folder icon for
 * TYPE_DIRECTORY or a file icon for anything else, and a click listener carrying the item and the
 * adapter's ClickListener.
 */
package com.sylario.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;

import com.sylario.R;

import files.FileBrowser;
import files.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the folder the file manager shows; a tap opens a folder or picks a file
 * ({@link ClickListener}).
 */
public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.ViewHolder> {

    /** The one row type. */
    public static final int viewType = 0;

    /** Told which entry was tapped. */
    public interface ClickListener {
    }

    public final ClickListener listener;
    /**
     * The adapter's own list; submitItems copies into it, so later changes to the caller's list
     * don't reach the rows until the next submit.
     */
    private final List<FileItem> items = new ArrayList<>();

    public FileManagerAdapter(ClickListener listener) {
        this.listener = listener;
    }

    /** Shows items in place of the entries shown. */
    public void submitItems(List<FileItem> newItems) {
        items.clear();
        // A null list clears the rows, the same as an empty one.
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Every row is redrawn, since no diff between the old and new lists is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.getName());
        // The icon is set as the view's background, not as an image source.
        holder.icon.setBackgroundResource(item.getType() == FileBrowser.TYPE_DIRECTORY
                ? R.drawable.file_manager_folder : R.drawable.file_manager_file);
        // Set again on each bind because holders are reused for other positions; a listener left
        // from an earlier bind would carry the wrong item.
        holder.itemView.setOnClickListener(new ActionClickListener2(3, listener, item));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, so every holder comes from the single item_file_manager layout.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_icon);
            name = itemView.findViewById(R.id.file_name);
        }
    }
}
