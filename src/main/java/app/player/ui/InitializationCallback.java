/*
 * Appodeal initialization callback whose kind, fixed at construction, picks one of four branches
 * when initialization ends; the errors list passed in is never read, so success and failure take
 * the same path.
 */
package app.player.ui;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import java.util.List;

import app.ads.InterstitialAdManager2;
import cast.CastManager;

public final class InitializationCallback implements ApdInitializationCallback {

    public final int kind;

    @Override
    public final void onInitializationFinished(List errors) {
        // Each case only reads a constant of the owning class; there is nothing else to do.
        switch (this.kind) {
            case 0:
                int i = EpisodesAdapter.EpisodeViewHolder.VIEW_TYPE;
                return;
            case 1:
                int i2 = MovieDetailsActivity.TYPE;
                return;
            case 2:
                int i3 = InterstitialAdManager2.InterstitialAdCallbacks2.TYPE;
                return;
            // Every kind other than 0, 1 or 2, negatives included, lands here.
            default:
                int i4 = CastManager.CastSessionListener.TYPE;
                return;
        }
    }

    public InitializationCallback(int i) {
        this.kind = i;
    }
}
