package history;

import android.content.Context;

import java.util.ArrayList;

import app.links.StreamChoices;
import resolver.LinkResolver;
import responses.CommentsResponse;
import streams.StreamOption;
import util.PlaybackHelper;
import watching.ResumeCallback;

/**
 * Receives the streams the link resolver found for the first episode of a history row's series and
 * sends the chosen one (the only stream, or the quality the user picked) to Web Video Caster.
 */
public final class HistorySendCallback implements LinkResolver.ActionHolder {

    public final ResumeCallback holder;
    public final CommentsResponse response;

    public HistorySendCallback(ResumeCallback holder, CommentsResponse response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        Context context = holder.row.adapter.context;
        if (response.getEpisodes() == null || response.getEpisodes().isEmpty()) {
            StreamChoices.unavailable(context);
            return;
        }
        StreamChoices.choose(context, streams, multiple, index -> PlaybackHelper.sendEpisodeLink(context,
                streams.get(index).url, response.getEpisodes().get(0), holder.row.adapter.settingsManager));
    }

    @Override
    public void onError() {
        StreamChoices.failed(holder.row.adapter.context);
    }
}
