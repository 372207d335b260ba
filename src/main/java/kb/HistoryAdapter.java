package kb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener2;
import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.R;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import repository.MediaRepository;
import settings.SettingsProvider;
import watching.ResumeCallback;

/**
 * The watch-history row: what the user watched, newest first. A tap resumes it (an episode
 * row holds the episode's id: its sources are fetched and the first one plays through
 * ResumeCallback; a movie opens its details screen); a long press asks whether to remove it
 * from the history (ActionClickListener2 kind 13).
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    public final Context context;
    public final MediaRepository repository;
    public final SettingsProvider settingsManager;
    public List<MediaItem> items;
    /** Removals from the history run here; cleared when the list lets the adapter go. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HistoryAdapter(Context context, MediaRepository repository, SettingsProvider settingsManager) {
        this.context = context;
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        AppUtils.loadImage(context, holder.poster, item.getPosterPath());
        holder.itemView.setOnClickListener(v -> holder.resume(item));
        holder.itemView.setOnLongClickListener(v -> {
            new ActionClickListener2(13, holder, item).onClick(v);
            return true;
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        disposables.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One watched title. */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public static int viewType;
        public final HistoryAdapter outer;
        public final HistoryAdapter adapter;
        public final ImageView poster;
        public final TextView title;

        public HistoryViewHolder(HistoryAdapter adapter, View view) {
            super(view);
            this.outer = adapter;
            this.adapter = adapter;
            this.poster = view.findViewById(R.id.history_poster);
            this.title = view.findViewById(R.id.history_title);
        }

        /** Plays the watched episode again, or opens the watched movie. */
        public void resume(MediaItem item) {
            if ("movie".equals(item.getType())) {
                Intent intent = new Intent(outer.context, MovieDetailsActivity.class);
                intent.putExtra("movie", item);
                outer.context.startActivity(intent);
                return;
            }
            outer.repository.apiService.getEpisodeDetails(item.getId(), null).firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResumeCallback(this));
        }
    }
}
