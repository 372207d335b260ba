/*
 * Shows channels in a RecyclerView. setItems swaps in the caller's list itself, not a copy, and
 * redraws every row. onBindViewHolder fills each row's name and logo and sets a click that opens
 * the details screen. StreamViewHolder looks up its two views once, when it is created, so binding
 * only has to set their content.
 */
package app.streaming;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;
import java.util.List;

/** A list of live channels: a logo and a name each; a click opens the channel's details screen. */
public class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.StreamViewHolder> {

    public final Context context;
    public List<MediaItem> items = new ArrayList<>();

    public StreamListAdapter(Context context) {
        this.context = context;
    }

    /** Shows these channels, replacing the ones shown. */
    public void setItems(List<MediaItem> channels) {
        // A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
        this.items = channels != null ? channels : new ArrayList<>();
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // The name is shown when it is set, otherwise the title.
        holder.title.setText(item.getName() != null ? item.getName() : item.getTitle());
        AppUtils.loadImage(context, holder.image, item.getPosterPath());
        // The listener is set again on each bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StreamingetailsActivity.class);
            // The cast needs MediaItem to be Parcelable; the details screen receives the item
            // under "movie".
            intent.putExtra("movie", (android.os.Parcelable) item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One channel row. */
    public class StreamViewHolder extends RecyclerView.ViewHolder {

        public final StreamListAdapter outer = StreamListAdapter.this;
        public final ImageView image;
        public final TextView title;

        public StreamViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.stream_image);
            title = view.findViewById(R.id.stream_title);
        }
    }
}
