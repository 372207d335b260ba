package episodelist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.links.StreamLink;
import app.listeners.ActionClickListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.EasyPlexApp;
import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import resolver.LinkResolver;

import settings.SettingsProvider;

/**
 * The links of a title (argument "movie"), one row each: the row plays its link in the built-in
 * player; its download button downloads it (ActionClickListener kind 7: external links open,
 * supported hosts resolve first, others offer ADM, 1DM or the app's own downloader).
 */
public class EpisodeListFragment extends Fragment {

    @Inject
    public SettingsProvider settingsManager;
    public SettingsProvider settingsProvider;
    @Inject
    public AuthManager authManager;

    public Context context;
    public MediaItem media;
    public LinkResolver linkResolver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ((EasyPlexApp) context.getApplicationContext()).injector.inject(this);
        settingsProvider = settingsManager;
        media = getArguments() == null ? null : (MediaItem) getArguments().getParcelable("movie");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        EpisodeAdapter adapter = new EpisodeAdapter(this);
        if (media != null && media.getVideos() != null) {
            adapter.links.addAll(media.getVideos());
        }
        list.setAdapter(adapter);
        return list;
    }

    /** The links of the title. */
    public static class EpisodeAdapter extends RecyclerView.Adapter<EpisodeItemHolder> {

        public static final int VIEW_TYPE = 0;
        /** Play mode of the built-in player: not the trailer, not an external player. */
        public static final int DEFAULT_MODE = 0;

        public final EpisodeListFragment outer;
        public final EpisodeListFragment owner;
        public final List<StreamLink> links = new ArrayList<>();

        public EpisodeAdapter(EpisodeListFragment fragment) {
            this.outer = fragment;
            this.owner = fragment;
        }

        @Override
        public EpisodeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EpisodeItemHolder(outer, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_episode, parent, false));
        }

        @Override
        public void onBindViewHolder(EpisodeItemHolder holder, int position) {
            StreamLink link = links.get(position);
            holder.title.setText(link.getServer() != null ? link.getServer() : link.getLabel());
            holder.itemView.findViewById(R.id.episode_play).setOnClickListener(v -> openStream(link, link.getLabel()));
            holder.itemView.findViewById(R.id.episode_download).setOnClickListener(new ActionClickListener(7, this, link));
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        /** Plays the link in the built-in player. */
        public void openStream(StreamLink link, String label) {
            playStream(link, link.getLink());
        }

        /** Plays the url found for the link in the built-in player. */
        public void playStream(StreamLink link, String url) {
            AppUtils.startStream(outer.context, url, outer.media, outer.settingsProvider, null, false);
        }

        public static void playLink(EpisodeAdapter adapter, StreamLink link, String url) {
            adapter.playStream(link, url);
        }

        /** Downloads the url found for the link with the app's downloader. */
        public void startDownload(StreamLink link, String url) {
            AppUtils.startDownload(outer.context, url, outer.media, outer.settingsManager);
        }

        /** A quality was chosen for a resolved link: it is downloaded. */
        public void onStreamSelected(StreamLink link, String url) {
            startDownload(link, url);
        }
    }

    /** A link row, with its back-reference to the fragment. */
    public static class EpisodeItemHolder extends RecyclerView.ViewHolder {

        public final EpisodeListFragment outer;
        public final TextView title;

        public EpisodeItemHolder(EpisodeListFragment fragment, View view) {
            super(view);
            this.outer = fragment;
            this.title = view.findViewById(R.id.episode_title);
        }
    }
}
