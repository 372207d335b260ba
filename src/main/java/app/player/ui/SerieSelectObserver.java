/*
 * Rx observer that decides how to start a series once its Movie arrives. An empty episode list in
 * the first season of the first group shows a no-episodes message. Otherwise the premium flag, a
 * value read from the auth manager, and the config's playback and series modes choose between an
 * ad then playback, a ten-second web view countdown, resolving the series, direct playback, or a
 * not-available message. The countdown's timer is stored on the season adapter, where WebViewTimer
 * reads it back.
 */
package app.player.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.sylario.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.episodes.Episode;
import seasons.Season;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import app.media.Movie;
import io.reactivex.rxjava3.core.Observer;
import app.series.Serie;
import util.Navigator;

public final class SerieSelectObserver implements Observer {
    public final SeasonAdapter.SeasonViewHolder holder;

    @Override
    public void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable response) {}

    @Override
    public final void onNext(@NotNull Object result) {
        Movie movie = (Movie)result;
        List<Episode> list = ((Season)((Serie)movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes();
        SeasonAdapter.SeasonViewHolder holder = this.holder;
        // The branch runs unless the list exists and is empty, so a null episode list also
        // proceeds.
        if(!(list != null && ((Season)((Serie)movie.getGroups().get(0)).getSeasons().get(0)).getEpisodes().isEmpty())) {
            // Premium 1 or 0 with an auth value of 1 both show an ad and play, so for those
            // premium values the rest of the chain is reached only when the auth value is not 1.
            if(movie.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.authManager) == 1) {
                holder.adapter.adController.showAd();
                holder.playMovie(movie);
            }
            else {
                if(movie.getPremium() == 0 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.authManager) == 1) {
                    holder.adapter.adController.showAd();
                    holder.playMovie(movie);
                }
                else {
                    SeasonAdapter adapter;
                    int playOption = holder.adapter.appConfig.getConfig().getPlaybackMode();
                    // Playback mode 1 is checked before series mode: a full-screen bottom dialog
                    // with the web view layout is shown while the timer counts down.
                    if(playOption == 1) {
                        adapter = holder.adapter;
                        Dialog qualityDialog = new Dialog(adapter.activity);
                        WindowManager.LayoutParams wmlp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, ViewFactory.prepareDialog(qualityDialog, 1, R.layout.episode_webview, false));
                        DialogUtils.bindParams(qualityDialog, wmlp);
                        wmlp.gravity = 80;
                        wmlp.width = -1;
                        wmlp.height = -1;
                        CountDownTimer timer = new WebViewTimer(this, qualityDialog, movie);
                        timer.start();
                        // Kept on the adapter so the timer's finish handler can cancel and clear
                        // it.
                        adapter.timer = timer;
                        qualityDialog.show();
                        qualityDialog.getWindow().setAttributes(wmlp);
                    }
                    else if(holder.adapter.appConfig.getConfig().getSeriesMode() == 1 && movie.getPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(holder.adapter.authManager) == 0) {
                        SeasonAdapter.SeasonViewHolder.resolveSerie(movie, holder, "serie");
                    }
                    else {
                        // Worked cases, with playback mode not 1: series mode 0, premium 0 and
                        // auth 0 ends here and plays; series mode 1, premium 1 and auth 0 reaches
                        // the not-available message.
                        if(holder.adapter.appConfig.getConfig().getSeriesMode() == 0 && movie.getPremium() == 0) {
                            holder.playMovie(movie);
                        }
                        else {
                            if(com.applovin.exoplayer2.a.p0_2.a(holder.adapter.authManager) == 1 && movie.getPremium() == 0) {
                                holder.playMovie(movie);
                            }
                            else {
                                adapter = holder.adapter;
                                Navigator.showNotAvailable(adapter.activity);
                            }
                        }
                    }
                }
            }
        }
        else {
            SeasonAdapter adapter = holder.adapter;
            Navigator.showNoEpisodes(adapter.activity);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {}

    @Override
    public void onComplete() {}
    public SerieSelectObserver(final SeasonAdapter.SeasonViewHolder holder) {
        this.holder = holder;
    }

}
