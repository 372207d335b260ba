/*
 * Bundles many unrelated callbacks in one object: the constructor stores a kind number in c and a
 * target object in d, and each interface method casts d to the type it expects and acts on it.
 * Only accept and invoke branch on c. Every other callback ignores c, so whoever builds an
 * instance must pair the target with the interface it will be called through, or the cast throws
 * ClassCastException. The drawer handler opens about, suggestion and privacy dialogs or moves to
 * downloads or settings. accept routes RxJava results and errors to download, file-manager and
 * movie-detail code, and the remaining methods forward to methods on d.
 */
package com.applovin.exoplayer2.a;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.PreviewContentRevealer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import alerts.BaseAlertDialog;

import com.sylario.R;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.MovieDetailViewModel;
import com.sylario.ui.viewmodels.SearchViewModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.paypal.pyplcheckout.ui.feature.address.view.adapter.AdapterItemClickListener;
import com.paypal.pyplcheckout.ui.feature.address.view.customview.PayPalCountryPickerBody;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.SnappingRecyclerView;

import details.DownloadDetailsInfo;
import details.DownloadDetailsViewModel;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import app.download.DownloadListFragment;
import download.DownloadsTab;

import app.home.CommentsFragment;
import app.home.DialogDismissClickListener;
import home.HomeClickListener;
import app.home.SecondaryClickListener;

import listeners.AcceptButtonListener;
import listeners.CloseButtonListener;
import app.listeners.CloseDialogClickListener;
import listeners.DialogClickListener;
import app.listeners.DialogCloseListener;
import app.listeners.DismissDialogListener;
import app.listeners.SubscriptionClickListener;
import app.listeners.WatchAdsClickListener;

import java.util.List;

import search.SearchTabFragment;

import settings.SettingsItemHandler;
import settings.SettingsUpdateObserver;

import app.util.AppUtils;
import util.DialogCloseListenerFour;

import viewholders.PreviewViewHolder;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, NavigationView.OnNavigationItemSelectedListener, io.reactivex.rxjava3.functions.Action, gc.c_2.b_2, io.reactivex.rxjava3.functions.Consumer, ie.b_2.a_2, IntroductoryOverlay.OnOverlayDismissedListener, io.reactivex.rxjava3.functions.Function, SynchronizationGuard.CriticalSection, ListenerSet.Event, CanvasCompat.CanvasOperation, AdapterItemClickListener, SnappingRecyclerView.OnViewDismissedListener, app.tracks.TrackChooserDialog.SelectionCallback {
    // Selects which of the shared callbacks handles d.
    public final int c;
    /**
     * The object every callback acts on; its required type depends on which method is called and,
     * for accept and invoke, on c.
     */
    public final Object d;

    /**
     * Handles a drawer menu pick for the CommentsFragment held in d: five item ids each open a
     * dialog, screen or fragment, any other id opens nothing, and the method always returns true
     * so the pick counts as handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        final CommentsFragment commentsFragment = (CommentsFragment) d;
        int itemId = menuItem.getItemId();


        // About dialog: the version label prefers the app version from server settings and falls
        // back to the installed package's versionName.
        if (itemId == R.id.nav_aboutus) {
                Dialog dialog = new Dialog(commentsFragment.requireActivity());
                DialogFactory.prepare(dialog, (int) 1, (int) R.layout.dialog_about,true).setBackgroundDrawable(new ColorDrawable(0));


                ImageView imageView = (ImageView) dialog.findViewById(R.id.logo_aboutus);
                TextView tv_appversion = (TextView) dialog.findViewById(R.id.app_version);

                // Both null and empty settings versions take the package lookup; if that lookup
                // throws NameNotFoundException, versionName stays null and the concatenation
                // prints the word null after the label.
                if(commentsFragment.settingsManager.getSettings().getAppVersion() == null || commentsFragment.settingsManager.getSettings().getAppVersion().isEmpty()){
                    Context context = commentsFragment.requireActivity();
                    String versionName = null;
                    try {
                        versionName = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    tv_appversion.setText(commentsFragment.getString(R.string.app_versions)+ versionName);
                }else{
                    tv_appversion.setText(commentsFragment.getString(R.string.app_versions)+ commentsFragment.settingsManager.getSettings().getAppVersion());
                }
                AppUtils.loadLogo(commentsFragment.requireActivity(), imageView);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                DialogWindowUtils.copyAttributes(dialog, lp);
                // -2 is WRAP_CONTENT, so both dimensions follow the dialog's content.
                lp.width = -2;
                lp.height = -2;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new HomeClickListener(commentsFragment, 4));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 5));
                dialog.findViewById(R.id.app_url).setOnClickListener(new SecondaryClickListener(commentsFragment, 2));

                dialog.show();
                // The resized lp takes effect only here; until this call the window keeps the
                // attributes it had when shown.
                dialog.getWindow().setAttributes(lp);

        }else if(itemId == R.id.nav_suggestions){
                // A getSuggestAuth() value of 1 gates the suggestion form on a user from
                // authManager.b(); any other value opens the form for everyone.
                if(commentsFragment.settingsManager.getSettings().getSuggestAuth() ==1){
                    // With a user the full-screen form opens; without one a non-cancelable warning
                    // dialog is shown instead.
                    if(commentsFragment.authManager.b().getUser() != null){
                        Dialog dialogpage = new Dialog(commentsFragment.requireActivity());
                        WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.prepare(dialogpage, (int) 1, (int) R.layout.dialog_suggest,false));
                        DialogWindowUtils.copyAttributes(dialogpage, lp);
                        // Bottom gravity with -1 (MATCH_PARENT) in both dimensions makes the form
                        // fill the screen.
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = -1;
                        lp.height =  -1;
                        dialogpage.show();
                        dialogpage.getWindow().setAttributes(lp);
                        EditText postEt = (EditText) dialogpage.findViewById(R.id.et_post);
                        View modulesheet = dialogpage.findViewById(R.id.view_report);
                        // The listener receives the EditText itself, not its text, so it sees
                        // whatever has been typed by the time view_report is tapped.
                        modulesheet.setOnClickListener(new SubscriptionClickListener(1,commentsFragment,postEt,dialogpage));
                        dialogpage.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialogpage, 4));
                        dialogpage.show();
                        dialogpage.getWindow().setAttributes(lp);
                    }else{

                        androidx.fragment.app.FragmentActivity activity = commentsFragment.requireActivity();
                        Dialog dialog = new Dialog(activity);
                        // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                        // setContentView or the platform throws.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_suggest_warning);
                        // Back presses and outside taps don't dismiss this warning, leaving its
                        // two buttons as the way out.
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                        DialogWindowUtils.copyAttributes(dialog, lp);
                        lp.width = -2;
                        lp.height = -2;
                        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissClickListener(dialog, 23));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 16));
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);

                    }

                }else{
                    // Without the auth gate the same full-screen form opens for any user; only its
                    // close listener class differs from the signed-in branch.
                    Dialog dialog = new Dialog(commentsFragment.requireActivity());
                    WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, DialogFactory.prepare(dialog, (int) 1,(int) R.layout.dialog_suggest, false));
                    DialogWindowUtils.copyAttributes(dialog, lp);
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = -1;
                    lp.height =  -1;
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    EditText postEt = (EditText) dialog.findViewById(R.id.et_post);
                    View modulesheet = dialog.findViewById(R.id.view_report);
                    modulesheet.setOnClickListener(new SubscriptionClickListener(1,commentsFragment,postEt,dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }


        }else if(itemId == R.id.nav_privacy){
            // Privacy dialog: cancelable, full width (-1) and content height (-2), with the
            // privacy text from server settings as its body.
            Dialog dialog = new Dialog(commentsFragment.requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            DialogWindowUtils.copyAttributes(dialog, lp);
            lp.width = -1;
            lp.height = -2;

             ((TextView) dialog.findViewById(R.id.tv_content)).setText(commentsFragment.settingsManager.getSettings().getPrivacyPolicy());
            dialog.findViewById(R.id.bt_accept).setOnClickListener(new AcceptButtonListener(dialog, 5));
            dialog.findViewById(R.id.bt_decline).setOnClickListener(new CloseDialogClickListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }else if(itemId == R.id.nav_downloads){
            ((com.sylario.ui.base.BaseActivity) commentsFragment.requireActivity()).showFragment(new DownloadListFragment(), "downloads");
        }else if(itemId == R.id.nav_settings){
            // Settings starts SettingsActivity as a new screen, whereas Downloads swaps a
            // DownloadListFragment into the current activity, which must be a BaseActivity for
            // that cast.
            Intent settings = new Intent(commentsFragment.requireActivity(), SettingsActivity.class);
            commentsFragment.requireActivity().startActivity(settings);
        }

        // Runs after every branch, including unmatched ids, so the drawer closes even when nothing
        // opens.
        commentsFragment.binding.drawerLayout.closeDrawers();
        return true;
    }

    /**
     * RxJava Consumer entry: c decides how obj is read, a Throwable for 1 and the default, a List
     * for 2 and 4, and a dialog event for 3. Kind 0 or any other unlisted value falls to the
     * default, so d must then be a MovieDetailViewModel.
     */
    @Override
    public final void accept(Object obj) {
        switch (c) {
            case 1:
                DownloadDetailsViewModel viewModel = (DownloadDetailsViewModel) d;
                Throwable t = (Throwable) obj;
                Log.e("e", "md5 calculation error: " + Log.getStackTraceString(t));
                DownloadDetailsInfo info = viewModel.info;
                // On a failed md5 the state is still set to CALCULATED, and
                // notifyPropertyChanged(12) tells observers bound to that property to refresh.
                info.md5State = DownloadDetailsInfo.Md5State.CALCULATED;
                info.notifyPropertyChanged(12);
                break;
            case 2:
                FileManagerAdapter downloadItemListAdapter = (FileManagerAdapter) d;
                downloadItemListAdapter.submitItems((List) obj);
                break;
            case 3:
                DownloadListFragment fragment = (DownloadListFragment) d;
                BaseAlertDialog.Event customDialogEvent = (BaseAlertDialog.Event) obj;

                // Events with a null tag are ignored, and tags other than about_dialog and
                // perm_denied_dialog fall through with no effect.
                if (customDialogEvent.dialogTag != null) {
                    if (customDialogEvent.dialogTag.equals("about_dialog")) {
                        // The about dialog's negative button opens the changelog link from
                        // resources through an ACTION_VIEW intent.
                        if (customDialogEvent.type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(fragment.getString(R.string.about_changelog_link)));
                            fragment.startActivity(intent);
                        } else if (customDialogEvent.type == BaseAlertDialog.EventType.DIALOG_SHOWN) {
                            // On DIALOG_SHOWN the views are filled only if the fragment still
                            // holds the about dialog and it has a Dialog attached; otherwise the
                            // event is dropped.
                            if (fragment.aboutDialog != null) {
                                Dialog dialog = fragment.aboutDialog.getDialog();
                                if (dialog != null) {
                                    TextView aboutTitle = dialog.findViewById(R.id.app_version);
                                    TextView aboutDescription = dialog.findViewById(R.id.aboutus);
                                    Context context = fragment.requireActivity();
                                    String versionName = null;
                                    try {
                                        versionName = context.getPackageManager()
                                                .getPackageInfo(context.getPackageName(), 0).versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                    }
                                    // When the package lookup fails, the version title keeps
                                    // whatever text the layout gave it.
                                    if (versionName != null) {
                                        aboutTitle.setText(versionName);
                                    }
                                    aboutDescription.setText(Html.fromHtml(fragment.getString(R.string.about_description)));
                                    // The description is parsed as HTML, and LinkMovementMethod
                                    // makes its links respond to taps.
                                    aboutDescription.setMovementMethod(LinkMovementMethod.getInstance());
                                }
                            }
                        }
                    } else if (customDialogEvent.dialogTag.equals("perm_denied_dialog")) {
                        // Any event except DIALOG_SHOWN dismisses the permission dialog, so a
                        // negative click closes it before the permission request below starts.
                        if (customDialogEvent.type != BaseAlertDialog.EventType.DIALOG_SHOWN) {
                            fragment.permDeniedDialog.dismiss();
                        }
                        if (customDialogEvent.type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            // The negative button asks for WRITE_EXTERNAL_STORAGE again through
                            // the fragment's launcher.
                            fragment.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                }
                break;
            case 4:
                DownloadsTab streamboxTab = (DownloadsTab) d;
                streamboxTab.showItems((List) obj);
                break;
            default:
                MovieDetailViewModel.onError((MovieDetailViewModel) d, (Throwable) obj);
        }
    }

    /**
     * RxJava Function that maps a search query, which must be a String, to a search request. The
     * token is read from authManager.b() on each call, so every query uses whatever token is
     * present at that moment, and the returned stream subscribes on the computation scheduler.
     */
    @Override
    public final Object apply(Object query) {
        final SearchTabFragment searchTabFragment = (SearchTabFragment) d;
        SearchViewModel searchViewModel = searchTabFragment.searchViewModel;
        String authkey = searchTabFragment.authManager.b().token;
        return searchViewModel.mediaRepository.apiService.search((String) query,authkey).subscribeOn(Schedulers.computation());
    }

    /**
     * Shows the content at full opacity and hides the loading layout at once, then posts two tasks
     * to the main looper: PreviewLoadingHider after 1500 ms and PreviewContentRevealer after 2000
     * ms, so they run in that order about half a second apart. Posting to the main looper lets c()
     * be called from any thread.
     */
    @Override
    public final void c() {
        final PreviewViewHolder viewHolder = (PreviewViewHolder) d;
        viewHolder.binding.contentLayout.setVisibility(View.VISIBLE);
        viewHolder.binding.contentLayout.setAlpha(1);
        viewHolder.binding.loadingLayout.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.PreviewLoadingHider(viewHolder, 10), 1500);
        new Handler(Looper.getMainLooper()).postDelayed(new PreviewContentRevealer(viewHolder, 9),2000);
    }

    /**
     * Sends a changed setting to the server with the token from DialogCloseListenerFour.getToken,
     * item.d and the key from item.a(). The request subscribes on the io scheduler and delivers
     * its result on the main thread to a new SettingsUpdateObserver.
     */
    @Override
    public final void d(ie.b_2.b_3 item) {
        SettingsItemHandler handler = (SettingsItemHandler) d;
        String key = item.a();
        SettingsActivity settingsActivity = handler.activity;
        settingsActivity.settingsRepository.apiService.updateSetting(DialogCloseListenerFour.getToken(settingsActivity), item.d, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingsUpdateObserver());
    }

    /**
     * Critical section for SynchronizationGuard: calls i.a() on the Uploader in d and returns null
     * because the caller needs no value.
     */
    @Override
    public final Object execute() {
        ((Uploader)d).i.a();
        return null;
    }

    /**
     * ListenerSet event: kind 0 treats d as b_2.a_2 and hands it with the listener to a_2.p; every
     * other kind treats d as an EventTime and calls l0 on the AnalyticsListener.
     */
    @Override
    public final void invoke(Object arg) {
        switch (c) {
            case 0:
                b_2.a_2 eventTime = (b_2.a_2) d;
                b_2 listener = (b_2) arg;
                a_2.p(eventTime, listener);
                break;
            default:
            AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) d;
            AnalyticsListener listener3 = (AnalyticsListener) arg;
            listener3.l0(time);
        }
    }

    /** The track chooser's choice goes to the player held. */
    @Override
    public final void onTracksSelected(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
        ((com.google.android.exoplayer2.Player) d).setTrackSelectionParameters(parameters);
    }

    @Override
    public final void onOverlayDismissed() {
        StreamingetailsActivity activity = (StreamingetailsActivity)d;
        activity.introductoryOverlay = null;
    }

    /**
     * Shared by Action and Runnable callers: restores the player's savedState through its
     * playbackController, so d must be an EasyPlexMainPlayer whenever run() is reached.
     */
    @Override
    public final void run() {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer)d;
        activity.playbackController.restore(activity.savedState);
    }

    /**
     * Argument order is target then kind; kind is consulted only by accept and invoke.
     */
    public j0_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void run(Canvas canvas) {
        // Forwards d as the layout, together with the canvas, to the static MaskableFrameLayout.a.
        MaskableFrameLayout.a((MaskableFrameLayout) d, canvas);
    }

    @Override
    public final void onDismissed(View view, int i10) {
        // Passes the dismissed view and its int argument unchanged to the static helper on
        // PayPalSnappingRecyclerView.
        PayPalSnappingRecyclerView.c((PayPalSnappingRecyclerView) d, view, i10);
    }

    @Override
    public final void onItemClicked(String name) {
        // Passes the clicked name to the static PayPalCountryPickerBody.a together with the picker
        // body held in d.
        PayPalCountryPickerBody.a((PayPalCountryPickerBody) d, name);
    }
}
