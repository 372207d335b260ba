/*
 * Dispatches a click to one of several actions by a kind fixed at construction. A report typed
 * into an EditText goes through the repository API, with both outcomes handed to
 * LiveTvVungleCallback. Stream kinds launch MX Player or a web cast on the first stream of a list.
 * Kind 5 shows a rewarded or interstitial ad from the network named in settings, with callbacks
 * that receive the episode. Fields are cast per kind, so each kind must be paired with matching
 * argument types; QualitySelectCallback builds this listener with kind 1 for its MX Player row.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.applovin.exoplayer2.LoggingCallbacks;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.seriedetails.UnityAdLoadCallback;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import responses.CommentsResponse;
import repository.MediaRepository;
import app.groups.MediaGroup;
import app.listeners2.AdmobFullScreenCallback;
import app.ads.AppnextClickedCallback;
import app.listeners2.AppnextClosedCallback;
import app.ads.AppnextLoadedCallback;
import app.ads.AppnextOpenedCallback;
import app.listeners2.AppodealRewardedCallbacks;
import app.listeners2.CheckoutDialog;
import app.listeners2.EpisodeAdErrorListener;
import app.listeners2.FacebookAdListener;
import app.listeners2.NoOpVungleAdLoadCallback;
import app.listeners2.RewardedVideoEventListener;
import app.listeners2.StreamQualityCallback;
import app.listeners2.VungleAdPlayCallback;
import app.media.MediaItem;
import app.episodes.Episode;
import episodes.Episode2;
import app.player.ui.SeasonAdapter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import streams.StreamOption;
import app.stream.StreamSourceCallback;
import app.util.AppUtils;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final Object secondary;
    public final Object dialog;
    // Selects which of the actions below this listener performs
    public final int kind;

    /**
     * The parameters follow the field order, with kind last.
     */
    public MultiActionClickListener(Object target, Object payload, Object secondary, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.secondary = secondary;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object dialog = this.dialog;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The action holds the AdController whose repository, settings and context serve
                // this report.
                AdController.AdControllerAction action = (AdController.AdControllerAction) target;
                EditText text = (EditText) payload;
                String title = (String) secondary;
                Dialog currentDialog = (Dialog) dialog;
                text.getText();
                if (text.getText() != null) {
                    AdController adController = action.adController;
                    MediaRepository tracker = adController.analyticsTracker;
                    String token = adController.settingsManager.getSettings().token;
                    String message = text.getText().toString();
                    // The subscription is not stored anywhere. Success and failure both go to one
                    // LiveTvVungleCallback that holds the action and dialog, and this case never
                    // closes the dialog itself, so any closing happens in that callback.
                    tracker.apiService.submitReport(token, title, message).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new LiveTvVungleCallback(action, currentDialog));
                }
                return;
            }
            case 1: {
                QualitySelectCallback callback = (QualitySelectCallback) target;
                ArrayList list = (ArrayList) payload;
                Episode episode = (Episode) secondary;
                Dialog currentDialog = (Dialog) dialog;
                AdController.AdControllerAction action = callback.parent;
                // Reached from the MX Player row of QualitySelectCallback's bottom dialog, which
                // passes the episode directly. Only sources.get(0) is played, and this case
                // dismisses the dialog rather than hiding it.
                AppUtils.startMxPlayer(action.adController.context, ((StreamOption) list.get(0)).url, episode,
                        action.adController.settingsManager);
                currentDialog.dismiss();
                return;
            }
            case 2: {
                app.player.ui.IndexedQualityCallback callback = (app.player.ui.IndexedQualityCallback) target;
                ArrayList list = (ArrayList) payload;
                MediaItem mediaItem = (MediaItem) secondary;
                Dialog currentDialog = (Dialog) dialog;
                SeasonAdapter.SeasonViewHolder viewHolder = callback.viewHolder;
                // The cast episode is the first episode of the media item's first group, so the
                // item needs at least one group holding at least one episode.
                AppUtils.startWebCast(viewHolder.seasonAdapter.context, ((StreamOption) list.get(0)).url,
                        (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                        viewHolder.seasonAdapter.settingsManager);
                currentDialog.hide();
                return;
            }
            case 3: {
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder holder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) target;
                ArrayList list = (ArrayList) payload;
                MediaItem mediaItem = (MediaItem) secondary;
                Dialog currentDialog = (Dialog) dialog;
                // Same as case 2, but the season view holder is reached from a SeasonItemHolder
                // rather than a callback.
                SeasonAdapter.SeasonViewHolder viewHolder = holder.viewHolder;
                AppUtils.startWebCast(viewHolder.seasonAdapter.context, ((StreamOption) list.get(0)).url,
                        (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                        viewHolder.seasonAdapter.settingsManager);
                currentDialog.hide();
                return;
            }
            case 4: {
                StreamQualityCallback callback = (StreamQualityCallback) target;
                ArrayList list = (ArrayList) payload;
                Episode episode = (Episode) secondary;
                Dialog currentDialog = (Dialog) dialog;
                CheckoutDialog.AdStatus holder = callback.parent;
                // Takes the context and settings from the checkout dialog reachable through the
                // callback's AdStatus parent.
                AppUtils.startWebCast(holder.checkoutDialog.context, ((StreamOption) list.get(0)).url, episode,
                        holder.checkoutDialog.settingsManager);
                currentDialog.hide();
                return;
            }
            case 5: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                Episode2 episode = (Episode2) payload;
                Dialog currentDialog = (Dialog) dialog;
                // Shows a rewarded ad of the network chosen in the settings
                String network = activity.settingsManager.getSettings().getRewardedAdNetwork();
                // Network names are compared case-sensitively with the literal first, so a null
                // setting matches no branch. An unknown or null name shows no ad, yet the dialog
                // is still dismissed below.
                if ("Vungle".equals(network)) {
                    // The load callback is a no-op; the play callback receives the activity and
                    // episode.
                    Vungle.loadAd(activity.settingsManager.getSettings().getVunglePlacementId(), new NoOpVungleAdLoadCallback());
                    Vungle.playAd(activity.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(),
                            new VungleAdPlayCallback(activity, episode));
                } else if ("Ironsource".equals(network)) {
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourcePlacementName());
                    // The rewarded listener is given the activity and episode; the placement comes
                    // from the ironSource placement name in settings.
                    IronSource.setRewardedVideoListener(new RewardedVideoEventListener(activity, episode));
                } else if ("AppNext".equals(network)) {
                    RewardedVideo video = new RewardedVideo(activity, activity.settingsManager.getSettings().getAppnextPlacementId());
                    video.loadAd();
                    video.showAd();
                    // Of the AppNext callbacks, only the closed callback gets the episode, and
                    // only it and the error callback get the activity.
                    video.setOnAdLoadedCallback(new AppnextLoadedCallback());
                    video.setOnAdOpenedCallback(new AppnextOpenedCallback());
                    video.setOnAdClickedCallback(new AppnextClickedCallback());
                    video.setOnAdClosedCallback(new AppnextClosedCallback(activity, episode));
                    video.setOnAdErrorCallback(new EpisodeAdErrorListener(activity));
                    video.setOnVideoEndedCallback(new LoggingCallbacks(9));
                } else if ("UnityAds".equals(network)) {
                    // Only a load is requested here; UnityAdLoadCallback receives the activity and
                    // episode.
                    UnityAds.load(activity.settingsManager.getSettings().getUnityPlacementId(), new UnityAdLoadCallback(activity, episode));
                } else if ("Admob".equals(network)) {
                    RewardedAd rewardedAd = activity.rewardedAd;
                    // Uses the ad the activity already holds; when none is loaded the user sees a
                    // toast and nothing plays.
                    if (rewardedAd == null) {
                        Toast.makeText(activity, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(activity));
                        activity.rewardedAd.show(activity, new androidx.fragment.app.g_2(5, activity, episode));
                    }
                } else if ("Facebook".equals(network)) {
                    InterstitialAd interstitialAd = new InterstitialAd(activity, activity.settingsManager.getSettings().getFacebookPlacementId());
                    FacebookAdListener adListener = new FacebookAdListener(activity, interstitialAd, episode);
                    // An interstitial ad is built and loaded with a listener that keeps both the
                    // ad and the episode.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                } else if ("Appodeal".equals(network)) {
                    Appodeal.show(activity, 128);
                    // Rewarded callbacks receive the activity and episode.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardedCallbacks(activity, episode));
                }
                // Runs for every network branch, including when no branch matched.
                currentDialog.dismiss();
                return;
            }
            case 6: {
                StreamSourceCallback callback = (StreamSourceCallback) target;
                ArrayList list = (ArrayList) payload;
                CommentsResponse response = (CommentsResponse) secondary;
                Dialog currentDialog = (Dialog) dialog;
                var observer = callback.parent;
                // The episode is the first in the response's episode list, and the context and
                // settings come through callback.parent.source.owner.
                AppUtils.startMxPlayer(observer.source.owner.context, ((StreamOption) list.get(0)).url,
                        (Episode) response.getEpisodes().get(0), observer.source.owner.settingsManager);
                currentDialog.hide();
                return;
            }
            default:
                // Any kind outside 0–6 reinterprets the four fields as address book types and
                // forwards them, with the view, to a static handler.
                AddressBookAdapter.ItemViewHolder.c((AddressBookAdapter) target,
                        (AddressBookAdapter.AddressBookAdapterClickListener) payload, (AddressBookAdapter) secondary,
                        (AddressBookAdapter.ItemViewHolder) dialog, view);
                return;
        }
    }
}
