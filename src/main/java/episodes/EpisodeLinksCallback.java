package episodes;

import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.links.StreamChoices;
import entities.EpisodeEntry;
import resolver.LinkResolver;
import streams.StreamOption;
import util.PlaybackHelper;

/**
 * Receives the streams the link resolver found for an episode on the episode screen and plays the
 * chosen one (the only stream, or the quality the user picked) in the built-in player.
 */
public final class EpisodeLinksCallback implements LinkResolver.ActionHolder {

    public final EpisodeDetailsActivity activity;
    public final EpisodeEntry entry;

    public EpisodeLinksCallback(EpisodeDetailsActivity activity, EpisodeEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        StreamChoices.choose(activity, streams, multiple,
                index -> PlaybackHelper.openEntryLink(activity, streams.get(index).url, entry, activity.settingsManager));
    }

    @Override
    public void onError() {
        StreamChoices.failed(activity);
    }
}
