/*
 * Decides, for each emitted MediaItem, whether to pass it to handler.onAdFinished, open the
 * watch-to-unlock dialog or show a message. Every check reads the context, settings, ad counter
 * and adState from handler.outer. The constructor's state item is read only by the dialog check,
 * while the other checks read the emitted item.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.OutlinedHelpers;

import com.applovin.exoplayer2.a.p0_2;
import com.sylario.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.dialogs.DialogUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import app.episodes.CartEntry;
import app.home.DialogActionListener;
import app.listeners.CloseDialogClickListener;
import app.listeners.DispatchClickListener;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observer;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

/**
 * Gate run for each MediaItem the result stream emits. The checks run in order and each one
 * returns, so the first match decides whether to play, ask for an ad, or show an error. Subscribe
 * and complete events do nothing; a stream error shows the error message.
 */
public final class AdGateObserver implements Observer {

    public final AdCounter.ShowAdCounter handler;

    public final MediaItem state;

    public AdGateObserver(AdCounter.ShowAdCounter handler,
                          MediaItem state) {
        this.handler = handler;
        this.state = state;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        MediaItem item = (MediaItem) o;
        // Only the first episode of the first group is read, so an empty groups or episodes list
        // throws IndexOutOfBoundsException here.
        List<CartEntry> entries = item.groups().get(0).episodes().get(0).cartEntries();

        // A null cart list skips this check and falls through to the later ones; only a non-null,
        // empty list stops with the empty message.
        if (entries != null && item.groups().get(0).episodes().get(0).cartEntries().isEmpty()) {
            DialogUtils.showEmptyMessage(handler.outer.context);
            return;
        }

        // Mode 1 with p0_2.a(adState) equal to 1 increments adCounter before passing the item on,
        // so the counter rises once for each such emission.
        if (item.mode() == 1 && p0_2.a(handler.outer.adState) == 1) {
            handler.outer.adCounter.increment();
            handler.onAdFinished(item);
            return;
        }

        // This check reads the constructor's state mode rather than the emitted item's mode, and
        // it also needs settings ad mode 1 and p0_2.a(adState) equal to 0.
        if (handler.outer.settings.get().adMode() == 1 && state.mode() != 1 && p0_2.a(handler.outer.adState) == 0) {
            final Dialog dialog = new Dialog(handler.outer.context);
            WindowManager.LayoutParams layoutParams = OutlinedHelpers.newParamsWithBackground(0, DialogFactory.inflate(dialog, 1, R.layout.watch_to_unlock, false));
            DialogWindowUtils.setupWindow(dialog, layoutParams);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog takes the size of its
            // content in both directions.
            layoutParams.width = -2;
            layoutParams.height = -2;

            View adPlay = dialog.findViewById(R.id.view_watch_ads_to_play);
            // The watch-ads view gets a DialogActionListener tagged 6 that carries the handler,
            // the emitted item and this dialog.
            adPlay.setOnClickListener(new DialogActionListener(handler, item, dialog, 6));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(10, handler.outer.player, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 9));

            dialog.show();
            // The width and height were changed after setupWindow ran, so the params are written
            // to the window again once the dialog is showing.
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }

        // Ad mode 0 with item mode 0 passes the item on without any ad.
        if (handler.outer.settings.get().adMode() == 0 && item.mode() == 0) {
            handler.onAdFinished(item);
            return;
        }

        if (p0_2.a(handler.outer.adState) == 1 && item.mode() == 0) {
            handler.onAdFinished(item);
            return;
        }

        // Reached when no check above matched. For example, ad mode 0, item mode 1 and
        // p0_2.a(adState) equal to 0 fail every check and end here.
        DialogUtils.showErrorMessage(handler.outer.context);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        DialogUtils.showErrorMessage(handler.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
