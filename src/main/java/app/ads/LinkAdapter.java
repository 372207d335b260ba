/*
 * Shows each episode as a one-line text row. A tap gathers the server names of the episode's link
 * entries into a dialog and hands the choice to ChoiceClickListener. When a server link is
 * resolved, QualityCallbacks gets the result. It carries the row holder, the episode, the position
 * and the link index back with it, so that a single stream or a picked quality ends in
 * startStream, which plays the url in the player.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;

import java.util.ArrayList;
import java.util.List;

import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners.ChoiceClickListener;
import app.util.AppUtils;
import resolver.LinkResolver;
import settings.SettingsProvider;
import streams.StreamOption;

/**
 * Lists episodes by number and name. A tap offers the episode's servers; the chosen server is
 * opened by {@link ChoiceClickListener} kind 1 (embed page, resolved qualities or the plain link
 * in the built-in player).
 */
public final class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {

    public final Context context;
    public final SettingsProvider settingsProvider;
    public final List<Episode> episodes;

    public LinkAdapter(Context context, SettingsProvider settingsProvider, List<Episode> episodes) {
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.episodes = episodes;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. onBindViewHolder indexes episodes directly, so it is reached
        // only while this count is above zero.
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform layout holds a single TextView with id text1, which the holder looks up.
        // Passing attachToRoot false leaves attaching the row to RecyclerView.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new LinkViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        holder.bind(episodes.get(position));
    }

    /** One episode row. */
    public static final class LinkViewHolder extends RecyclerView.ViewHolder {

        public final LinkAdapter adapter;
        public final TextView title;

        public LinkViewHolder(LinkAdapter adapter, View row) {
            super(row);
            this.adapter = adapter;
            this.title = row.findViewById(android.R.id.text1);
        }

        void bind(Episode episode) {
            // Example: episode number 3 and name "Pilot" are shown as "3 - Pilot".
            title.setText(episode.getEpisodeNumber() + " - " + episode.getName());
            // The listener is set again on every bind, so a recycled row opens the servers of the
            // episode it now shows, not those of its earlier episode.
            itemView.setOnClickListener(v -> showServers(episode));
        }

        /** The episode's servers; the first link entry goes along with whichever server is chosen. */
        void showServers(Episode episode) {
            List<CartEntry> links = episode.getLinks();
            // A null or empty link list gets a toast and no dialog, so the loop below never builds
            // an empty server list.
            if (links == null || links.isEmpty()) {
                Toast.makeText(adapter.context, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
                return;
            }
            // servers[i] is the server of links.get(i), so the position clicked in the dialog is
            // also the index into the episode's links.
            String[] servers = new String[links.size()];
            for (int i = 0; i < links.size(); i++) {
                servers[i] = links.get(i).getServer();
            }
            new AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.anime3_servers)
                    .setItems(servers, new ChoiceClickListener(this, episode, adapter.context, 0, 1))
                    .show();
        }

        /** Plays url in the built-in player for the episode. */
        public void startStream(int position, Episode episode, CartEntry link, String url) {
            // Both branches of QualityCallbacks.onResolved end here, with the url of the only
            // stream or of the picked quality.
            AppUtils.playEpisode(adapter.context, url, episode, adapter.settingsProvider);
        }

        /**
         * The qualities a server link resolved to: several are offered in a list, a single one
         * plays at once.
         */
        public static final class QualityCallbacks implements LinkResolver.ActionHolder {

            public final LinkViewHolder holder;
            public final Context context;
            public final Episode episode;
            public final int position;
            /**
             * Index into episode.getLinks() of the chosen server's entry, read again when the
             * resolved result arrives.
             */
            public final int index;

            public QualityCallbacks(LinkViewHolder holder, Context context, Episode episode, int position, int index) {
                this.holder = holder;
                this.context = context;
                this.episode = episode;
                this.position = position;
                this.index = index;
            }

            @Override
            public void onResolved(ArrayList<StreamOption> streams, boolean multiple) {
                // A null or empty result counts as a failure, so streams.get(0) below never runs
                // on an empty list.
                if (streams == null || streams.isEmpty()) {
                    onError();
                    return;
                }
                // The entry is taken once before the branch, so the direct play and the picker
                // lambda pass the same link to startStream.
                CartEntry link = episode.getLinks().get(index);
                // When multiple is false the first stream plays, even if the list holds more than
                // one.
                if (!multiple) {
                    holder.startStream(position, episode, link, streams.get(0).url);
                    return;
                }
                // qualities[i] labels streams.get(i), so which in the picker indexes streams
                // directly. With "720p" and "1080p", a tap on the second row plays
                // streams.get(1).url.
                String[] qualities = new String[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    qualities[i] = streams.get(i).label;
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(qualities, (dialog, which) -> holder.startStream(position, episode, link, streams.get(which).url))
                        .show();
            }

            @Override
            public void onError() {
                // Same message as the toast for an episode without links in showServers.
                Toast.makeText(context, R.string.anime3_stream_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
