/*
 * Decides what happens when a Movie for a selected episode arrives from a stream. It reads
 * settings, shared preferences, the playback helper and the context, all through the holder's
 * adapter. The useVideos setting chooses whether the videos list or the links list must be
 * non-empty. If neither check leads to playback, the user sees the premium-required or unavailable
 * notice. Each outcome is one of four: prepare and play, load an ad and then play, play directly,
 * or show a notice. A failed request shows the unavailable notice.
 */
package app.player.ui;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;
import util.Navigator;

public final class EpisodeSelectObserver implements Observer<Movie>{

    /**
     * The holder gives access to its adapter's settings, preferences, playback helper and context,
     * and provides playStream for the actual playback.
     */
    public final SeasonAdapter.SeasonViewHolder holder;

    public EpisodeSelectObserver(SeasonAdapter.SeasonViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Movie movie) {

        // A useVideos value of 1 checks the videos list; any other value checks the links list.
        // Both branches then apply the same access rules.
        if (holder.adapter.settingsManager.getSettings().getUseVideos() == 1) {
            if (movie.getVideos() != null && !movie.getVideos().isEmpty()) {

                // A premium stream plays only when p0_2.a on the adapter's shared preferences
                // returns 1; the playback helper is prepared before playStream.
                if (movie.getStreamPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1) {
                    holder.adapter.playbackHelper.prepare();
                    holder.playStream(movie);
                } else {
                    // Example: ad unlock 1, stream premium 0 and p0_2.a 0 loads an ad tagged
                    // streaming and plays after it; ad unlock 1, premium 1 and p0_2.a 0 matches no
                    // branch and ends at the premium notice.
                    if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 1
                            && movie.getStreamPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 0) {

                        SeasonAdapter.SeasonViewHolder.loadAdThenPlay(movie, holder, "streaming");


                    } else if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 0
                            && movie.getStreamPremium() == 0) {

                        holder.playStream(movie);

                    } else if (com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1 && movie.getStreamPremium() == 0) {

                        holder.playStream(movie);

                    } else {

                        Navigator.showPremiumRequired(holder.adapter.context);
                    }

                }
            } else {

                // A null or empty videos list means nothing can be played, whatever the premium
                // state.
                Navigator.showUnavailable(holder.adapter.context);
            }
        } else {
            // Same decision order as the videos branch, applied when the useVideos setting is off.
            if (movie.getLinks() != null && !movie.getLinks().isEmpty()) {

                if (movie.getStreamPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1) {


                    holder.adapter.playbackHelper.prepare();
                    holder.playStream(movie);
                } else {
                    if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 1
                            && movie.getStreamPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 0) {

                        SeasonAdapter.SeasonViewHolder.loadAdThenPlay(movie, holder, "streaming");


                    } else if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 0
                            && movie.getStreamPremium() == 0) {

                        holder.playStream(movie);

                    } else if (com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1 && movie.getStreamPremium() == 0) {

                        holder.playStream(movie);
                    } else {
                        Navigator.showPremiumRequired(holder.adapter.context);
                    }
                }
            } else {

                // A null or empty links list shows the unavailable notice.
                Navigator.showUnavailable(holder.adapter.context);
            }
        }
    }

    /**
     * A failed request ends here with the unavailable notice and no playback.
     */
    @Override
    public final void onError(Throwable e) {

        Navigator.showUnavailable(holder.adapter.context);
    }

    @Override
    public final void onComplete() {

    }
}
