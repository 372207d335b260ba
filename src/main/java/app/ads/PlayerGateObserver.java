/*
 * The same gate as AdGateObserver, but driven by PlayerAdController.AdCallbacks. Each emitted
 * MediaItem is either played through owner.outer.playItem, met with the watch-to-unlock dialog, or
 * answered with a message on owner.outer.activity.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.compose.ui.platform.DialogAndPageHelpers;
import androidx.lifecycle.OutlinedHelpers;

import com.applovin.exoplayer2.a.p0_2;
import com.sylario.R;

import org.jetbrains.annotations.NotNull;

import app.clicks.ClickHandler;
import app.dialogs.DialogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import app.download.AdShowClickListener;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

public final class PlayerGateObserver implements Observer {

    public final PlayerAdController.AdCallbacks owner;

    public PlayerGateObserver(PlayerAdController.AdCallbacks callback) {
        this.owner = callback;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        MediaItem item = (MediaItem) o;

        // cartEntries() is used without a null check, so a null list throws NullPointerException,
        // and an empty groups or episodes list throws IndexOutOfBoundsException.
        if (item.groups().get(0).episodes().get(0).cartEntries().isEmpty()) {
            DialogUtils.showEmptyMessage(owner.outer.activity);
            return;
        }

        // Mode 1 with p0_2.a(adState) equal to 1 increments adCounter before playing.
        if (item.mode() == 1 && p0_2.a(owner.outer.adState) == 1) {
            owner.outer.adCounter.increment();
            owner.outer.playItem(item);
            return;
        }

        // Here the emitted item's own mode is tested, together with settings ad mode 1 and
        // p0_2.a(adState) equal to 0.
        if (owner.outer.settings.get().adMode() == 1 && item.mode() != 1 && p0_2.a(owner.outer.adState) == 0) {
            Dialog showDialog = new Dialog(owner.outer.activity);
            WindowManager.LayoutParams params = OutlinedHelpers.newParamsWithBackground(0, DialogFactory.inflate(showDialog, 1, R.layout.watch_to_unlock, false));
            DialogWindowUtils.setupWindow(showDialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            View view = showDialog.findViewById(R.id.view_watch_ads_to_play);
            // The watch-ads view gets an AdShowClickListener tagged 3 with the callbacks, the item
            // and the dialog; the go-pro text then gets a ClickHandler tagged 9.
            view.setOnClickListener(new AdShowClickListener(3, owner, item, showDialog));

            showDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickHandler(9, owner, showDialog));
            // Receives the close button, tag 12 and the wrap-content params, and is the only call
            // here that can show the dialog, since no direct show() follows.
            DialogAndPageHelpers.showWithCloseButton(showDialog, 12, showDialog.findViewById(R.id.bt_close), params);
            return;
        }

        if (owner.outer.settings.get().adMode() == 0 && item.mode() == 0) {
            owner.outer.playItem(item);
            return;
        }

        if (p0_2.a(owner.outer.adState) == 1 && item.mode() == 0) {
            owner.outer.playItem(item);
            return;
        }

        // Reached when no check above matched. For example, ad mode 0, item mode 1 and
        // p0_2.a(adState) equal to 0 end here.
        DialogUtils.showErrorMessage(owner.outer.activity);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showErrorMessage(owner.outer.activity);
    }

    @Override
    public void onComplete() {
    }
}
