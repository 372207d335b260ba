package watching;

import android.content.Context;
import android.widget.Toast;

import com.sylario.R;

import java.util.List;

import app.episodes.CartEntry;
import app.episodes.Episode;
import kb.HistoryAdapter;
import history.HistoryOpenCallback;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import resolver.LinkResolver;
import responses.CommentsResponse;
import util.PlaybackHelper;

/**
 * Resumes a series from the watch history: receives the episode response of the history row and
 * plays the first episode's first video. A hosted video goes through the link resolver first
 * (HistoryOpenCallback plays what it finds); an empty response or a failed request shows a
 * message.
 */
public final class ResumeCallback implements SingleObserver<CommentsResponse> {

    /** The history row that asked to resume; its adapter gives the context and settings. */
    public final HistoryAdapter.HistoryViewHolder row;

    public ResumeCallback(HistoryAdapter.HistoryViewHolder holder) {
        this.row = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(CommentsResponse response) {
        Context context = row.adapter.context;
        List<Episode> episodes = response.getEpisodes();
        List<CartEntry> videos = episodes == null || episodes.isEmpty() ? null : episodes.get(0).getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(context, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        CartEntry video = videos.get(0);
        if (video.getHosted() == 1) {
            LinkResolver resolver = new LinkResolver(context);
            resolver.listener = new HistoryOpenCallback(this, response);
            resolver.resolve(video.getLink());
        } else {
            PlaybackHelper.openEpisodeLink(context, video.getLink(), episodes.get(0), row.adapter.settingsManager);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(row.adapter.context, R.string.infra_error, Toast.LENGTH_SHORT).show();
    }
}
