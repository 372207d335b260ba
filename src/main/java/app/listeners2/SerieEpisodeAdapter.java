/*
 * Shows one season's episodes as RecyclerView rows and wires each row's two buttons. The adapter
 * keeps its own copy of the episode list, and EpisodeHolder binds a row's title and click
 * listeners. report builds the report dialog, whose send button is handled by DialogActionListener
 * with the typed text and the episode id. StreamsCallback turns the episode's videos into
 * StreamOption entries for the bottom stream sheet. Both dialogs are built on the adapter's
 * context, which rows reach through their outer reference.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthManager;
import app.episodes.CartEntry;
import app.episodes.Episode;
import app.listeners.DialogActionListener;
import com.sylario.R;
import java.util.ArrayList;
import java.util.List;
import repository.MediaRepository;
import streams.StreamOption;

/**
 * The episodes of one season on a serie's screen. A row's play button offers the episode's streams
 * in the player sheet (its in-app player plays the first one); its menu button opens the report
 * dialog, whose text is sent to the server as a message about the episode.
 */
public class SerieEpisodeAdapter extends RecyclerView.Adapter<SerieEpisodeAdapter.EpisodeHolder> {

    public final Context context;
    /** The signed-in session: its token goes with a message. */
    public final AuthManager authManager;
    public final MediaRepository mediaRepository;
    /**
     * Filled by the constructor as a copy: later changes to the caller's list are not seen here,
     * and a null list leaves zero rows.
     */
    public final List<Episode> episodes = new ArrayList<>();

    public SerieEpisodeAdapter(Context context, AuthManager authManager, MediaRepository mediaRepository, List<Episode> episodes) {
        this.context = context;
        this.authManager = authManager;
        this.mediaRepository = mediaRepository;
        if (episodes != null) {
            this.episodes.addAll(episodes);
        }
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serie_episode, parent, false);
        return new EpisodeHolder(this, view);
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        // Listeners are set again on every bind, because a recycled holder must drop the previous
        // episode's clicks.
        holder.bind(episodes.get(position));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /** One episode row. */
    public static class EpisodeHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter whose context this row's dialogs and toasts are built on.
         */
        public final SerieEpisodeAdapter outer;
        final TextView title;
        final View play;
        final View menu;

        public EpisodeHolder(SerieEpisodeAdapter outer, View view) {
            super(view);
            this.outer = outer;
            this.title = view.findViewById(R.id.episode_title);
            this.play = view.findViewById(R.id.episode_play);
            this.menu = view.findViewById(R.id.episode_menu);
        }

        void bind(Episode episode) {
            title.setText(episode.getName());
            // A new StreamsCallback is made per click; both lambdas capture the episode of this
            // bind.
            play.setOnClickListener(v -> new StreamsCallback(this).show(episode));
            menu.setOnClickListener(v -> report(episode));
        }

        /** The report dialog: its send button posts the typed text for the episode. */
        void report(Episode episode) {
            Dialog dialog = new Dialog(outer.context);
            dialog.setContentView(R.layout.dialog_report);
            EditText editText = dialog.findViewById(R.id.et_post);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(episode.getName());
            // The listener receives the holder, the text field, the episode id, the dialog to
            // close, and 6 as given; the sending happens there, not here.
            dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionListener(this, editText, episode.getId(), dialog, 6));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** The streams of an episode, offered in the player sheet. */
        public static class StreamsCallback {

            public final EpisodeHolder outer;

            public StreamsCallback(EpisodeHolder outer) {
                this.outer = outer;
            }

            void show(Episode episode) {
                // Each video becomes one option whose url and link are both the video's link and
                // whose title is its server name; a null video list gives no options.
                ArrayList<StreamOption> options = new ArrayList<>();
                if (episode.getVideos() != null) {
                    for (CartEntry video : episode.getVideos()) {
                        StreamOption option = new StreamOption();
                        option.url = video.getLink();
                        option.link = video.getLink();
                        option.title = video.getServer();
                        options.add(option);
                    }
                }
                Context context = outer.outer.context;
                // With no options a toast is shown and the sheet never opens.
                if (options.isEmpty()) {
                    Toast.makeText(context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    return;
                }
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_bottom_stream);
                // The external player and cast rows are hidden, so the in-app player row is the
                // only option row given a click listener.
                dialog.findViewById(R.id.vlc).setVisibility(View.GONE);
                dialog.findViewById(R.id.mxPlayer).setVisibility(View.GONE);
                dialog.findViewById(R.id.webCast).setVisibility(View.GONE);
                // The listener receives this callback, the whole option list, the episode, the
                // sheet to close, and 7 as given.
                dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogActionListener(this, options, episode, dialog, 7));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        }
    }
}
