/*
 * On click, requests the episode details for the action item's episode id and reacts to the
 * returned Movie on the main thread. The request runs on the io scheduler. A listener on the
 * clicked view's root disposes the subscription once that root leaves its window, and onError or
 * onComplete removes the listener again. The Movie's first series, first season episode list
 * decides between the unavailable notice and playback. Before playback, a premium check comes
 * first, then an optional web-view ad dialog driven by WebViewTimeoutTimer, and then the same
 * ad-unlock rules used for streams.
 */
package app.player.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylario.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import actions.ActionItem;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.episodes.Episode;
import util.Navigator;

public final class FetchEpisodeClickListener implements View.OnClickListener {

    /**
     * Supplies the adapter's repository, settings, preferences, playback helper and context, and
     * playAnime for playback.
     */
    public final SeasonAdapter.SeasonViewHolder holder;
    public final ActionItem item;

    public FetchEpisodeClickListener(SeasonAdapter.SeasonViewHolder holder, ActionItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        // The numeric episode id is turned into a string for the repository call; subscribeOn and
        // observeOn keep the network work off the main thread and the UI work on it.
        holder.adapter.repository.getEpisodeDetails(String.valueOf(item.getEpisodeId())
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Movie>() {


            private View.OnAttachStateChangeListener detachListener;
            // Captured at click time so the same root view is used to add and later remove the
            // detach listener.
            private final View root = v.getRootView();

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                // Cancel the request once the screen's window goes, not when the row scrolls away.
                detachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        // The listener removes itself before disposing, so a later detach of the
                        // same root does not dispose twice.
                        view.removeOnAttachStateChangeListener(this);
                        d.dispose();
                    }
                };
                root.addOnAttachStateChangeListener(detachListener);
            }

            @Override
            public final void onNext(@NotNull Movie movie) {

                // Only the first series and its first season are read; empty series or season
                // lists make get(0) throw here.
                List<Episode> episodes = movie.getSeries().get(0).getSeasons().get(0).getEpisodes();

                // Only a non-null empty episode list gives the unavailable notice; a null list
                // falls through to the playback checks.
                if (episodes != null && movie.getSeries().get(0).getSeasons().get(0).getEpisodes().isEmpty()) {

                    Navigator.showUnavailable(holder.adapter.context);
                } else {
                    // A premium title plays at once only when p0_2.a on the shared preferences
                    // returns 1; the playback helper is prepared before playAnime.
                    if (movie.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1) {
                        holder.adapter.playbackHelper.prepare();
                        holder.playAnime(movie);
                    } else {
                        // With web-view ads enabled, this branch is taken instead of the ad-unlock
                        // rules. The dialog stays up until the timer finishes, and the timer's
                        // onFinish then calls playAnime whatever the premium state.
                        if (holder.adapter.settingsManager.getSettings().getWebViewAdsEnabled() == 1) {

                            Dialog videoWebView = new Dialog(holder.adapter.context);
                            WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                    DialogFactory.prepare(videoWebView,
                                    Window.FEATURE_NO_TITLE, R.layout.episode_webview,
                                    false));
                            DialogWindowUtils.copyAttributes(videoWebView, layoutParams);
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            // Ten seconds in total, with one-second ticks; the first tick loads
                            // the ad page into the dialog's web view.
                            CountDownTimer timer = new WebViewTimeoutTimer(holder, videoWebView, movie);
                            timer.start();
                            // Stored on the adapter so that WebViewTimeoutTimer.onFinish can
                            // cancel and clear it.
                            holder.adapter.timer = timer;
                            videoWebView.show();
                            // Window attributes are applied after show, once the dialog's window
                            // has been set up.
                            videoWebView.getWindow().setAttributes(layoutParams);


                        } else {
                            // Example: ad unlock 1, premium 0 and p0_2.a 0 loads an ad tagged
                            // anime and plays afterwards; ad unlock 0 and premium 0 plays
                            // directly.
                            if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 1
                                    && movie.getPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 0) {

                                SeasonAdapter.SeasonViewHolder.loadAdThenPlay(movie, holder, "anime");


                            } else if (holder.adapter.settingsManager.getSettings().getAdUnlockEnabled() == 0
                                    && movie.getPremium() == 0) {

                                holder.playAnime(movie);


                            } else if (com.applovin.exoplayer2.a.p0_2.a(holder.adapter.sharedPreferences) == 1 && movie.getPremium() == 0) {
                                holder.playAnime(movie);

                            } else {

                                Navigator.showPremiumRequired(holder.adapter.context);
                            }
                        }

                    }

                }

            }

            // A failed fetch ends here with the unavailable notice and no playback.
            @Override
            public final void onError(@NotNull Throwable e) {
                // Removing the detach listener on error and on complete keeps the root view from
                // holding a listener for a finished request.
                root.removeOnAttachStateChangeListener(detachListener);
                Navigator.showUnavailable(holder.adapter.context);
            }

            @Override
            public final void onComplete() {
                root.removeOnAttachStateChangeListener(detachListener);
            }
        });

    }
}
