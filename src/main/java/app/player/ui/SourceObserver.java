/*
 * Works from the first Season in the response's data list, whose episodes are the candidate
 * sources. When the source quality chooser is 1, their qualities become an AlertDialog list
 * handled by StreamChoiceListener. Otherwise the MovieItem's own fields decide between three
 * paths: the embed activity with the stored link, stream resolving, or direct playback of the
 * item's link.
 */
package app.player.ui;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.episodes.Episode;
import series.MovieItem;
import seasons.Season;
import io.reactivex.rxjava3.core.Observer;
import responses.CommentsResponse;
import util.Navigator;

/**
 * Receives the source list for one episode and either offers a quality choice or starts playback.
 * Completion does nothing; a failed load shows the no-streams screen.
 */
public final class SourceObserver implements Observer {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final MovieItem movie;
    /**
     * The link opened in the embed activity. The resolve and play paths use the MovieItem instead.
     */
    public final String link;

    @Override // app.observers.ResultObserver
    public final void onComplete() {
    }

    @Override // app.observers.ResultObserver
    public final void onError(@NotNull Throwable t) {
        Navigator.showNoStreams(this.owner.adapter.context);
    }

    @Override // app.observers.ResultObserver
    public final void onNext(@NotNull Object result) {
        CommentsResponse commentsResponse = (CommentsResponse) result;
        // Only data index 0 is read, so an empty data list throws IndexOutOfBoundsException before
        // any check runs.
        List<Episode> episodes = ((Season) commentsResponse.getData().get(0)).getEpisodes();
        EpisodesAdapter.EpisodeViewHolder owner = this.owner;
        // A null or empty episode list is treated like a failed load and shows the no-streams
        // screen.
        if (episodes != null && !((Season) commentsResponse.getData().get(0)).getEpisodes().isEmpty()) {
            int qualityChooser = owner.adapter.appConfig.getSettings().getSourceQualityChooser();
            EpisodesAdapter adapter = owner.adapter;
            MovieItem item = this.movie;
            if (qualityChooser == 1) {
                // Let the user pick one of the available sources
                String[] strArr = new String[((Season) commentsResponse.getData().get(0)).getEpisodes().size()];
                for (int i = 0; i < ((Season) commentsResponse.getData().get(0)).getEpisodes().size(); i++) {
                    strArr[i] = String.valueOf(((Episode) ((Season) commentsResponse.getData().get(0)).getEpisodes().get(i)).getQuality());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(strArr, new StreamChoiceListener(this, item, commentsResponse, 1));
                builder.show();
            } else if (item.getEmbed().equals("1")) {
                Intent intent = new Intent(adapter.context, EmbedActivity.class);
                intent.putExtra("link", this.link);
                adapter.context.startActivity(intent);
            } else if (item.getResolvable() == 1) {
                EpisodesAdapter.EpisodeViewHolder.resolveStream(owner, item);
            } else {
                EpisodesAdapter.EpisodeViewHolder.playStream(owner, item, item.getLink());
            }
        } else {
            Navigator.showNoStreams(owner.adapter.context);
        }
    }

    @Override // app.observers.ResultObserver
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public SourceObserver(EpisodesAdapter.EpisodeViewHolder episodeViewHolder, MovieItem movieItem, String str) {
        this.owner = episodeViewHolder;
        this.movie = movieItem;
        this.link = str;
    }
}
