/*
 * Receives a movie from an RxJava stream and decides, from its premium flag, the watch-ads setting
 * and the value p0_2.a returns for the session provider, whether to play it through
 * MovieListAdapter.play, show a watch-to-unlock dialog, or show an unavailable or premium-required
 * message. The branches are tested in order and the first match wins. A stream error shows the
 * unavailable message.
 */
package app.ads;

import android.app.Dialog;
import android.view.WindowManager;

import com.sylario.R;

import org.jetbrains.annotations.NotNull;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.home.DialogActionListener;
import app.listeners.CloseDialogClickListener;
import app.listeners.DispatchClickListener;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;
import app.dialogs.DialogUtils;

public final class MovieClickObserver implements Observer {

    public final MovieListAdapter.MovieViewHolder viewHolder;

    public MovieClickObserver(MovieListAdapter.MovieViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.rxjava3.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object item) {
        MediaItem movie = (MediaItem) item;
        // Tested first, so an empty video list never reaches play, which reads index 0; a null
        // list throws here.
        if (movie.getVideos().isEmpty()) {
            DialogUtils.showStreamingUnavailable(viewHolder.adapter.context);
        } else if (movie.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(viewHolder.adapter.sessionProvider) == 1) {
            viewHolder.adapter.playerControl.refresh();
            MovieListAdapter.play(viewHolder.adapter, movie);
        } else if (viewHolder.adapter.settingsProvider.getSettings().getWatchAdsToUnlock() == 1 &&
                movie.getPremium() != 1 && com.applovin.exoplayer2.a.p0_2.a(viewHolder.adapter.sessionProvider) == 0) {
            // Free movie, watch-ads on, status 0: the unlock dialog is built, with
            // DialogActionListener kind 7 on the watch-ads view, DispatchClickListener kind 12 on
            // go-pro and CloseDialogClickListener kind 10 on the close button.
            Dialog declaredDialog = new Dialog(viewHolder.adapter.context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                    DialogFactory.setupDialog(declaredDialog, 1, R.layout.watch_to_unlock, false));
            DialogWindowUtils.copyWindowAttributes(declaredDialog, layoutParams);
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            declaredDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogActionListener(viewHolder, movie, declaredDialog, 7));
            declaredDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(12, MovieClickObserver.this.viewHolder, declaredDialog));
            declaredDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(declaredDialog, 10));
            declaredDialog.show();
            // The wrap-content sizes are applied to the dialog window only after show().
            declaredDialog.getWindow().setAttributes(layoutParams);
        } else if (viewHolder.adapter.settingsProvider.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
            MovieListAdapter.play(viewHolder.adapter, movie);
        } else if (com.applovin.exoplayer2.a.p0_2.a(viewHolder.adapter.sessionProvider) == 1 && movie.getPremium() == 0) {
            MovieListAdapter.play(viewHolder.adapter, movie);
        } else {
            // Reached, for example, by a premium movie when the status is 0, because the third
            // branch needs premium other than 1 and the last two need premium 0.
            DialogUtils.showPremiumRequired(viewHolder.adapter.context);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Any error from the stream is reported as streaming unavailable.
        DialogUtils.showStreamingUnavailable(viewHolder.adapter.context);
    }

}
