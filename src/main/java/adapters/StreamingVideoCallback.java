/*
 * Picks which video of a streaming entry's episode response to play. onSuccess reads only the
 * first episode's video list. It plays directly when there is one video; otherwise it offers a
 * dialog of server names and plays the chosen video. Each play goes through PlaybackHelper with
 * the entry and the adapter's settings manager. onSubscribe keeps no reference to the
 * subscription.
 */
package adapters;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.List;

import app.episodes.CartEntry;
import app.episodes.Episode;
import entities.EpisodeEntry;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import responses.CommentsResponse;
import streaming.StreamingAdapter;
import util.PlaybackHelper;

/**
 * Receives the episode response of a streaming entry and plays one video of its first episode:
 * the only one, or the one the user picks by server name. No video or a failed request shows a
 * message.
 */
public final class StreamingVideoCallback implements SingleObserver<CommentsResponse> {

    public final StreamingAdapter.StreamingHolder holder;
    public final EpisodeEntry entry;

    public StreamingVideoCallback(StreamingAdapter.StreamingHolder holder, EpisodeEntry entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(CommentsResponse response) {
        StreamingAdapter adapter = holder.adapter;
        List<Episode> episodes = response.getEpisodes();
        // Null or empty episode lists and a null video list all collapse into the same unavailable
        // message below.
        List<CartEntry> videos = episodes == null || episodes.isEmpty() ? null : episodes.get(0).getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(adapter.context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        if (videos.size() == 1) {
            PlaybackHelper.launchEntryLink(adapter.context, videos.get(0).getLink(), entry, adapter.settingsManager);
            return;
        }
        CharSequence[] names = new CharSequence[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            String server = videos.get(i).getServer();
            // A video without a server name is listed by its 1-based position, e.g. the third of
            // three unnamed videos shows as "3".
            names[i] = server != null ? server : String.valueOf(i + 1);
        }
        new AlertDialog.Builder(adapter.context)
                .setTitle(R.string.select_qualities)
                .setItems(names, (dialog, which) ->
                        PlaybackHelper.launchEntryLink(adapter.context, videos.get(which).getLink(), entry, adapter.settingsManager))
                .show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.adapter.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
    }
}
