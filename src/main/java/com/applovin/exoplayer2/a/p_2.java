/*
 * Bundles many unrelated callbacks into one object holding an int selector c and a single captured
 * object d. Each interface method casts d to the type its caller needs and acts on it:
 * accessibility handling for a bottom-sheet drag handle, download deletion, cookie clearing,
 * native ad binding, cast state updates, plus several one-line forwards to static handlers. Only
 * accept and run read c, switching on it to pick their branch. The constructor takes the object
 * first and the selector second and is the only writer of both fields, so the pairing must match
 * the interface the instance is used through.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import accessibility.ViewCommand;
import logging.Analytics;
import cast.CastManager;
import dialogs.AlertDialogFragment;
import app.download.DownloadListFragment;
import downloads.DownloadQueueFragment;
import downloads.DownloadQueueViewModel;
import engine.DownloadEngine;
import entity.DownloadInfo;
import media.EpisodeModel;
import events.EventReceiver;
import filebrowser.FileManagerViewModel;
import functions.Procedure;
import functions.Receiver;
import app.listeners.AdController;
import app.player.ui.SeasonAdapter;
import settings.BrowserSettingsFragment;
import repository.MediaRepository;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.devices.DevicesAdapter;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.NetworksViewModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener;
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.utils.BMError;

import java.util.ArrayList;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, NativeAd.OnNativeAdLoadedListener, Procedure, DevicesAdapter.DeviceActionListener, SwipeRefreshLayout.OnRefreshListener, EventReceiver, Preference.OnPreferenceClickListener, CastStateListener, Receiver, ViewCommand, SuccessContinuation, UpdateClientConfigListener, Executable, io.reactivex.rxjava3.functions.Action {
    /**
     * Read only by accept and run.
     */
    public final int c;
    public final Object d;

    @Override // accessibility.ViewCommand
    public final boolean onPaymentMethodBound(View view, ViewCommand.Arguments arguments) {
        // When field e is false, nothing changes and false is returned, so the action is reported
        // as unhandled.
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.d;
        int i_1 = BottomSheetDragHandleView.g;
        boolean handled = false;
        if (bottomSheetDragHandleView.e) {
            // A third target state, 6, is allowed only when the sheet does not fit its contents
            // and does not skip that state while dragging.
            boolean canHalfExpand = !bottomSheetDragHandleView.c.isFitToContents() && !bottomSheetDragHandleView.c.shouldSkipHalfExpandedStateWhenDragging();
            int state = bottomSheetDragHandleView.c.getState();
            // The default 4 is the result for state 3 when 6 is not allowed, and for any other
            // state when f is false.
            int newState = 4;
            // From 4 the handle goes to 6 if allowed, else to 3. For example, with fit-to-contents
            // on, canHalfExpand is false, so 4 becomes 3.
            if (state == 4) {
                if (!canHalfExpand) {
                    newState = 3;
                } else {
                    newState = 6;
                }
            } else if (state != 3) {
                if (bottomSheetDragHandleView.f) {
                    newState = 3;
                }
            } else if (canHalfExpand) {
                newState = 6;
            }
            bottomSheetDragHandleView.c.setState(newState);
            // Reported as handled whenever e is set, even if the new state equals the current one.
            handled = true;
        }
        return handled;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The fetched ConfigContainer is ignored; the captured response is wrapped in an already
        // completed task, so the chain continues with that response.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.d;
        ConfigContainer configContainer = (ConfigContainer) obj;
        int[] iArr = ConfigFetchHandler.k;
        return Tasks.forResult(fetchResponse);
    }

    @Override // com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener
    public final void onUpdateClientConfig() {
        // Forwards to the view model's static handler.
        MainPaysheetViewModel.r((MainPaysheetViewModel) this.d);
    }

    public p_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.c;
        Object obj2 = this.d;
        // Case 7 reacts to a changed preference key, case 8 to an alert dialog event, and any
        // other value logs an error.
        switch (i) {
            case 7: {
                DownloadListFragment downloadListFragment = (DownloadListFragment) obj2;
                String str = (String) obj;
                int i_2 = DownloadListFragment.PERMISSION_REQUEST;
                // Only the hide-menu-icon key rebuilds the options menu; other keys are ignored.
                if (str.equals(downloadListFragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    downloadListFragment.requireActivity().invalidateOptionsMenu();
                }
                return;
            }
            case 8: {
                DownloadQueueFragment fragment = (DownloadQueueFragment) obj2;
                AlertDialogFragment.Event event = (AlertDialogFragment.Event) obj;
                String dialogTag = event.dialogTag;
                // Events from other dialogs, and events with a null tag, are ignored.
                if (dialogTag != null && dialogTag.equals("delete_download_dialog")) {
                    DialogFragment deleteDialog = fragment.deleteDialog;
                    // Without a live delete dialog there is nothing pending, so the event is
                    // dropped.
                    if (deleteDialog != null) {
                        AlertDialogFragment.EventType positive = AlertDialogFragment.EventType.POSITIVE_BUTTON_CLICKED;
                        AlertDialogFragment.EventType type = event.type;
                        if (type == positive) {
                            Dialog dialog = deleteDialog.getDialog();
                            // If the dialog or the pending download is missing, no deletion
                            // happens, but the pending item is still cleared and the dialog
                            // dismissed below.
                            if (dialog != null && fragment.downloadToDelete != null) {
                                CompoundButton withFile = (CheckBox) dialog.findViewById(R.id.delete_with_file);
                                DownloadInfo downloadInfo = fragment.downloadToDelete;
                                // The checkbox decides whether the file on storage is deleted
                                // along with the entry.
                                boolean checked = withFile.isChecked();
                                DownloadQueueViewModel viewModel = fragment.viewModel;
                                viewModel.getClass();
                                // The single download is wrapped into one-element arrays, so the
                                // engine's batch delete removes exactly that id.
                                DownloadInfo[] infos = {downloadInfo};
                                DownloadEngine engine = viewModel.engine;
                                engine.getClass();
                                String[] ids = new String[1];
                                DownloadInfo first = infos[0];
                                if (first != null) {
                                    ids[0] = first.id.toString();
                                }
                                engine.deleteDownloads(ids, checked);
                            }
                            // Cleared after a positive click so that a later event cannot delete
                            // the same download again.
                            fragment.downloadToDelete = null;
                            fragment.deleteDialog.dismiss();
                        } else if (type == AlertDialogFragment.EventType.NEGATIVE_BUTTON_CLICKED) {
                            fragment.downloadToDelete = null;
                            deleteDialog.dismiss();
                        }
                    }
                }
                return;
            }
            default: {
                NetworksViewModel networksViewModel = (NetworksViewModel) obj2;
                Throwable throwable = (Throwable) obj;
                networksViewModel.getClass();
                Object[] args = {throwable.getMessage()};
                // Only logs the throwable's message; the view model's state does not change.
                Analytics.log.error("In onError()%s", args);
                return;
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FileManagerDialog fileManagerDialog = (FileManagerDialog) this.d;
        // The spinner is turned on first; the children are then listed on the calling thread and
        // published.
        fileManagerDialog.binding.swipeRefreshLayout.setRefreshing(true);
        FileManagerViewModel viewModel = fileManagerDialog.viewModel;
        ArrayList children = viewModel.listChildren();
        viewModel.children.publish(children);
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        BrowserSettingsFragment fragment = (BrowserSettingsFragment) this.d;
        CookieManager instance = CookieManager.getInstance();
        // Without a callback there is no notice when the removal finishes. flush writes the cookie
        // store to persistent storage right away.
        instance.removeAllCookies(null);
        instance.flush();
        // Returning true marks the click as handled.
        Snackbar.make(fragment.rootView, R.string.pref_browser_delete_cookies_done, Snackbar.LENGTH_SHORT).show();
        return true;
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public final void onCastStateChanged(int i) {
        StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.d;
        // In the Cast framework, state 1 means no devices are available, so every other state
        // tells the activity that devices exist; state 1 does nothing.
        if (i != 1) {
            streamingetailsActivity.onCastDevicesAvailable();
        } else {
            streamingetailsActivity.getClass();
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.d;
        // An ad arriving after the activity has started to go away is destroyed at once and never
        // shown.
        if (animeDetailsActivity.isDestroyed() || animeDetailsActivity.isFinishing() || animeDetailsActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The previous ad is destroyed before it is replaced, so the activity keeps at most one
        // live ad.
        NativeAd nativeAd2 = animeDetailsActivity.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        animeDetailsActivity.nativeAd = nativeAd;
        // Inflated without a parent; it is attached to the ad container only at the end.
        NativeAdView nativeAdView = (NativeAdView) animeDetailsActivity.getLayoutInflater().inflate(R.layout.ad_unified, (ViewGroup) null);
        // Every asset view is registered on the ad view first, then filled from the ad below.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set without a null check; the optional assets are checked one by
        // one.
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing text field is hidden with INVISIBLE, so its layout space is kept. Only the
        // icon uses GONE, which frees its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and is narrowed to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binds the ad only after all its views are registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing the container first leaves exactly one ad view in it.
        animeDetailsActivity.binding.adContainer.removeAllViews();
        animeDetailsActivity.binding.adContainer.addView(nativeAdView);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        // Forwards the captured target and the received listener to a_2.I.
        a_2.I((b_2.a_2) this.d, (b_2) obj);
    }

    @Override // com.applovin.exoplayer2.c.i_2.a_2
    public final void releaseOutputBuffer(i_2 buffer) {
        // Hands the buffer, cast to k_2, back to the owning c_2's static release handler.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.d, (k_2) buffer);
    }

    @Override // com.applovin.exoplayer2.m.m_2.b_2.a_2
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards the captured m_2 and the new display to its static handler.
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.d, display);
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        // Passes the captured error to the received callback through the static handler.
        io.bidmachine.b_2.c_2.a((BMError) this.d, (AdProcessCallback) obj);
    }

    @Override
    public final void run() {
        // Case 4 reports a ready ad, case 10 saves an episode, and any other value reports the
        // cast state.
        int i = this.c;
        Object obj = this.d;
        switch (i) {
            case 4: {
                AdController adController = ((AdController.AdControllerAction) obj).controller;
                // Notifies the controller's listener with the controller's current ad.
                adController.listener.onAdReady(adController.ad);
                return;
            }
            case 10: {
                SeasonAdapter seasonAdapter = ((SeasonAdapter.SeasonViewHolder) obj).adapter;
                MediaRepository analyticsTracker = seasonAdapter.tracker;
                EpisodeModel episodeModel = seasonAdapter.episode;
                // Saves the episode the adapter currently holds through the tracker's store.
                analyticsTracker.store.save(episodeModel);
                return;
            }
            default: {
                CastManager castManager = ((CastManager.CastSessionListener) obj).manager;
                // Passes the manager's current cast state, read at run time, to its state
                // listener.
                castManager.stateListener.onStateChanged(castManager.castState);
                return;
            }
        }
    }
}
