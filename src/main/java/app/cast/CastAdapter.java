package app.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaItem;
import app.util.AppUtils;
import model.cast.CastMember;
import repository.MediaRepository;
import settings.SettingsProvider;

/**
 * Rows of the titles a cast member played in. A row can load the title's credits (shown under its
 * name), or open a serie's details; {@link #callback} hears when such an opening has settled.
 * Kept apart from history.CastAdapter (the "my lists" rows): only the name is shared.
 */
public final class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    /** Told by the rows when an opened title has settled, so the screen can go on. */
    public interface Callback {
        void onReady();
    }

    public final Context context;
    public final MediaRepository mediaRepository;
    public final MediaRepository serieRepository;
    public final SettingsProvider settingsManager;
    public Callback callback;
    private final List<MediaItem> items = new ArrayList<>();

    public CastAdapter(Context context, MediaRepository mediaRepository, SettingsProvider settingsManager) {
        this.context = context;
        this.mediaRepository = mediaRepository;
        this.serieRepository = mediaRepository;
        this.settingsManager = settingsManager;
    }

    public void setItems(List<MediaItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public CastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_title, parent, false);
        return new CastViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CastViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.castNames.setText(null);
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        holder.itemView.setOnClickListener(new app.listeners.ClickHandler(8, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One title; {@link #outer} and {@link #adapter} are the adapter it belongs to. */
    public static final class CastViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CastAdapter outer;
        public final CastAdapter adapter;
        public final ImageView poster;
        public final TextView title;
        public final TextView castNames;

        public CastViewHolder(CastAdapter adapter, View view) {
            super(view);
            this.outer = adapter;
            this.adapter = adapter;
            poster = view.findViewById(R.id.cast_title_poster);
            title = view.findViewById(R.id.cast_title_name);
            castNames = view.findViewById(R.id.cast_title_cast);
        }

        /** Shows the names of the title's cast under its name, comma separated. */
        public void showCast(List<CastMember> cast) {
            StringBuilder names = new StringBuilder();
            if (cast != null) {
                for (CastMember member : cast) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(member.getName());
                }
            }
            castNames.setText(names);
        }
    }
}
