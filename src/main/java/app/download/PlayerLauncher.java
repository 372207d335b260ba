package app.download;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.sylario.R;

import app.listeners.PlayerOptionClickListener;
import app.model.MovieInfo;
import app.util.AppUtils;
import entity.HistoryEntry;

/**
 * Plays one source of a title once its watch-history row has been read (null when the title was
 * never watched here): with the player chooser on, it offers VLC, MX Player, Web Video Caster and
 * the built-in player; otherwise the built-in player opens at once.
 */
public final class PlayerLauncher implements Observer<HistoryEntry> {

    public final SourceOwner.SourceOwnerItem ownerItem;
    public final Context context;
    public final SourceOwner.SourceItem viewHolder;
    /** The history row last read for the title, or null. */
    public HistoryEntry history;
    private boolean launched;

    public PlayerLauncher(SourceOwner.SourceOwnerItem ownerItem, Context context, SourceOwner.SourceItem sourceItem) {
        this.ownerItem = ownerItem;
        this.context = context;
        this.viewHolder = sourceItem;
    }

    @Override
    public void onChanged(HistoryEntry entry) {
        history = entry;
        // The row changes again while the title plays; the players are offered once per tap.
        if (launched) {
            return;
        }
        launched = true;
        String url = viewHolder.link;
        MovieInfo movieInfo = new MovieInfo(viewHolder.media.getId(), viewHolder.media.getTmdbId(),
                viewHolder.media.getPosterPath(), viewHolder.media.getTitle(), url);
        movieInfo.videoLink = url;
        if (ownerItem.owner.settings.getSettings().getPlayerChooser() != 1) {
            openLink(movieInfo, url);
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(new PlayerActionClickListener(this, movieInfo, context, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new PlayerOptionClickListener(this, url, movieInfo, context, dialog, 1));
        dialog.findViewById(R.id.webCast).setOnClickListener(new OpenInCastAppClickListener(this, url, movieInfo, context, dialog));
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new DialogActionClickListener(this, movieInfo, url, dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Plays url in the built-in player, as the title movieInfo. */
    public void openLink(MovieInfo movieInfo, String url) {
        AppUtils.playMovieLink(context, url, movieInfo, ownerItem.owner.settings);
    }

    /** Lets the user pick any installed app that plays video for url. */
    public void openLinkExternally(MovieInfo movieInfo, String url) {
        AppUtils.openPlayerChooser(context, movieInfo, url, movieInfo.getTitle(), null);
    }
}
