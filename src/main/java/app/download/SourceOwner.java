package app.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * The stream sources of a title, one row each. A tap on a row looks the title up in the watch
 * history and then offers the players for that source (AdShowClickListener kind 0, PlayerLauncher).
 */
public class SourceOwner extends RecyclerView.Adapter<SourceOwner.SourceOwnerItem> {

    public final Context context;
    public final MediaRepository repository;
    public final SettingsProvider settings;
    /** The User-Agent the outside players send for these sources. */
    public String userAgent;
    public final List<SourceItem> items = new ArrayList<>();

    public SourceOwner(Context context, MediaRepository repository, SettingsProvider settings) {
        this.context = context;
        this.repository = repository;
        this.settings = settings;
        this.userAgent = settings.getSettings().getUserAgent();
    }

    /** Lists the given links of media, in order. */
    public void setSources(MediaItem media, List<String> links) {
        items.clear();
        if (links != null) {
            for (String link : links) {
                items.add(new SourceItem(this, media, link));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public SourceOwnerItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source, parent, false);
        return new SourceOwnerItem(this, view);
    }

    @Override
    public void onBindViewHolder(SourceOwnerItem holder, int position) {
        SourceItem item = items.get(position);
        holder.label.setText(context.getString(R.string.source_number, position + 1));
        holder.itemView.setOnClickListener(new AdShowClickListener(0, holder, item, context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One source row; {@link #owner} is the list it belongs to. */
    public static class SourceOwnerItem extends RecyclerView.ViewHolder {
        public final SourceOwner owner;
        public final TextView label;

        public SourceOwnerItem(SourceOwner owner, View view) {
            super(view);
            this.owner = owner;
            this.label = view.findViewById(R.id.source_label);
        }
    }

    /** One source: the title and the link it plays; {@link #owner} is the list it belongs to. */
    public static class SourceItem {
        public final SourceOwner owner;
        public final MediaItem media;
        public final String link;

        public SourceItem(SourceOwner owner, MediaItem media, String link) {
            this.owner = owner;
            this.media = media;
            this.link = link;
        }
    }
}
