/*
 * Vungle play callbacks for an episode handler. When an ad ends, reported through the
 * three-argument onAdEnd, the stored movie item is handed to handleMovie. A new ad load is then
 * started for the placement taken from the fragment's config. The single-argument onAdEnd and
 * every other callback do nothing.
 */
package app.player.ui;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import series.MovieItem;

public final class VungleAdCallback2 implements PlayAdCallback {
    public final EpisodeItemHandler parent;
    public final MovieItem movie;

    @Override
    public final void onAdStart(final String s) {
    }

    @Override
    public final void onAdViewed(final String s) {
    }

    @Override
    public final void onAdEnd(final String s) {
    }

    @Override
    public final void onAdEnd(final String placementReferenceId, final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
        MovieItem movie = this.movie;
        EpisodeItemHandler parent = this.parent;
        // The movie is handed off whatever the success and call-to-action flags say; neither flag
        // is read.
        parent.handleMovie(movie);
        // The reload is started only after handleMovie returns.
        Vungle.loadAd(parent.fragment.appConfig.getConfig().getVunglePlacement(), new VungleLoadCallback());
    }

    @Override
    public final void onAdClick(final String s) {
    }

    @Override
    public final void onAdRewarded(final String s) {
    }

    @Override
    public final void onAdLeftApplication(final String s) {
    }

    @Override
    public final void creativeId(final String s) {
    }

    @Override
    public final void onError(final String s, final VungleException e) {
    }

    public VungleAdCallback2(final EpisodeItemHandler parent, final MovieItem movie) {
        this.parent = parent;
        this.movie = movie;
    }
}
