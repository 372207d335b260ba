/*
 * Decides how a media item fetched by an RxJava stream gets played: directly, behind a webview
 * countdown dialog, behind a rewarded ad, or not at all, with a premium or no-stream dialog. The
 * checks run in order and the first match wins. They read the item's premium flag, the value
 * p0_2.a returns for the adapter's streamMode, and two switches in the app settings.
 */
package app.player.ui;

import android.app.Dialog;
import android.view.WindowManager;

import com.applovin.exoplayer2.a.p0_2;
import com.sylario.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;
import app.dialogs.DialogUtils;

public final class PlaybackRouteConsumer implements Observer {
    public final SeasonAdapter.SeasonViewHolder host;

    public PlaybackRouteConsumer(final SeasonAdapter.SeasonViewHolder seasonViewHolder) {
        this.host = seasonViewHolder;
    }

    public void onComplete() {}

    public void onError(final Throwable t) {
        DialogUtils.showNoStreamDialog(this.host.adapter.context);
    }

    public void onNext(final Object o) {
        final MediaItem mediaItem = (MediaItem)o;
        // Missing or empty stream links are tested first, so every later branch can count on at
        // least one link; an error from the stream shows the same dialog.
        if (mediaItem.getStreamLinks() == null || mediaItem.getStreamLinks().isEmpty()) {
            DialogUtils.showNoStreamDialog(this.host.adapter.context);
        }
        else if (mediaItem.getPremium() == 1 && p0_2.a(this.host.adapter.streamMode) == 1) {
            this.host.adapter.adManager.reset();
            this.host.playMovie(mediaItem);
        }
        else if (mediaItem.getPremium() == 0 && p0_2.a(this.host.adapter.streamMode) == 1) {
            this.host.adapter.adManager.reset();
            this.host.playMovie(mediaItem);
        }
        else if (this.host.adapter.settingsProvider.getSettings().getWebviewEnabled() == 1) {
            final Dialog dialog = new Dialog(this.host.adapter.context);
            final WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                    DialogFactory.setUpDialog(dialog, 1, R.layout.episode_webview, false));
            DialogWindowUtils.configureWindow(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen from the
            // bottom edge.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            // The countdown is stored on the adapter before the dialog shows, and the final layout
            // attributes reach the window only after show().
            this.host.adapter.countdown = new PreRollCountdown(this, dialog, mediaItem).start();
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
        else if (this.host.adapter.settingsProvider.getSettings().getRewardedAdsEnabled() == 1 && mediaItem.getPremium() != 1 && p0_2.a(this.host.adapter.streamMode) == 0) {
            SeasonAdapter.SeasonViewHolder.showRewardedAd(mediaItem, this.host, "movie");
        }
        else if (this.host.adapter.settingsProvider.getSettings().getRewardedAdsEnabled() == 0 && mediaItem.getPremium() == 0) {
            this.host.playMovie(mediaItem);
        }
        else if (p0_2.a(this.host.adapter.streamMode) == 1 && mediaItem.getPremium() == 0) {
            this.host.playMovie(mediaItem);
        }
        else {
            // Anything left ends here, for example a premium 1 item with rewarded ads on, webview
            // off and p0_2.a giving 0.
            DialogUtils.showPremiumDialog(this.host.adapter.context);
        }
    }

    @Override
    public void onSubscribe(@NotNull final Disposable handle) {
    }
}
