package playback;

import android.app.Dialog;
import android.view.View;

import app.stream.DownloadScreen;
import app.stream.StreamCallback;
import java.util.ArrayList;
import media.AdPlacement;
import responses.CommentsResponse;
import streams.StreamOption;

/**
 * The in-app player button of the player sheet of a resumed episode's quality list: the quality
 * picked in the list (which) plays in the app's player, and the sheet hides.
 */
public final class InAppPlayerClickListener implements View.OnClickListener {

    public final StreamCallback callback;
    public final CommentsResponse source;
    public final AdPlacement placement;
    public final ArrayList links;
    public final int which;
    public final Dialog dialog;

    public InAppPlayerClickListener(StreamCallback callback, CommentsResponse source, AdPlacement placement,
                                    ArrayList links, int which, Dialog dialog) {
        this.callback = callback;
        this.source = source;
        this.placement = placement;
        this.links = links;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DownloadScreen.EpisodeHolder.startEpisodePlayer(callback.owner.holder, source, placement, 0,
                ((StreamOption) links.get(which)).url);
        dialog.hide();
    }
}
