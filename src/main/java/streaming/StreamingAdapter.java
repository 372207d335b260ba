/*
 * Lists channel rows built from item_stream. Binding shows the item's name, or its title when the
 * name is null, and loads its poster. The click finishes the current activity and starts
 * StreamingetailsActivity with the item as extra "movie". context must be set before rows bind,
 * since image loading and the click both use it. settingsManager, when unset, is taken from the
 * context the first time a row is created, if that context is a StreamingetailsActivity.
 */
package streaming;

import android.app.Activity;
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

import settings.SettingsProvider;

/**
 * The channels related to the one on a channel's details screen: a logo and a name each; a click
 * replaces the screen with the clicked channel's.
 */
public class StreamingAdapter extends RecyclerView.Adapter<StreamingAdapter.StreamingViewHolder> {

    public List<MediaItem> items = new ArrayList<>();
    public Context context;
    public SettingsProvider settingsManager;

    @Override
    public StreamingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This fills the field only while it is still null, so a value set from outside is kept.
        if (settingsManager == null && context instanceof StreamingetailsActivity) {
            settingsManager = ((StreamingetailsActivity) context).settingsManager;
        }
        return new StreamingViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamingViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // Only a null name falls back to the title; an empty name is shown as it is.
        holder.title.setText(item.getName() != null ? item.getName() : item.getTitle());
        AppUtils.loadImage(context, holder.image, item.getPosterPath());
        holder.itemView.setOnClickListener(v -> {
            // Finishing first means the clicked channel's screen replaces the current one instead
            // of stacking on it. A context that is not an Activity just starts the new screen.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            Intent intent = new Intent(context, StreamingetailsActivity.class);
            // The item must implement Parcelable, or this cast throws when the row is clicked.
            intent.putExtra("movie", (android.os.Parcelable) item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return items != null ? items.size() : 0;
    }

    /** One channel row. */
    public static class StreamingHolder extends RecyclerView.ViewHolder {

        public final StreamingAdapter outer;
        public final StreamingAdapter adapter;
        public final ImageView image;
        public final TextView title;

        /**
         * The layout must contain stream_image and stream_title, or these lookups give null and
         * binding fails.
         */
        public StreamingHolder(StreamingAdapter adapter, View view) {
            super(view);
            outer = adapter;
            this.adapter = adapter;
            image = view.findViewById(R.id.stream_image);
            title = view.findViewById(R.id.stream_title);
        }
    }

    /** The channel row under the name the click handlers give it. */
    public static class StreamingViewHolder extends StreamingHolder {

        public static int VIEW_TYPE;

        public StreamingViewHolder(StreamingAdapter adapter, View view) {
            super(adapter, view);
        }
    }
}
