package app.player.ui;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import episodes.Episode2;
import streams.StreamOption;

/**
 * A row of a resolved-qualities list. Kind 0 ({@link StreamSelectCallback}, an episode and its
 * StreamOption list): the picked quality is cast when a cast session is connected, otherwise it
 * plays in the built-in player.
 */
public final class StreamQualityAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final ArrayList<StreamOption> options;

    public StreamQualityAction(int kind, Object owner, Object item, ArrayList<StreamOption> options) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EpisodeFragment.EpisodeHandler handler = ((StreamSelectCallback) owner).host;
                Episode2 episode = (Episode2) item;
                String url = options.get(which).url;
                CastSession session = androidx.fragment.app.CastSessions.current(handler.fragment.context);
                if (session != null && session.isConnected()) {
                    EpisodeFragment.EpisodeHandler.castEpisode(handler, episode, session, url);
                } else {
                    handler.playEpisode(which, episode, url);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
