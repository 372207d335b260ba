/*
 * Routes a click to one of seven behaviours chosen by the action code, casting the three stored
 * objects to what that branch needs. Actions 0, 1, 2 and 5 start playback of an episode, a movie
 * item or a stream link through AppUtils and then hide the dialog. Action 3 shows a rewarded ad
 * from the provider named in the app settings and then dismisses the dialog. Action 4 sends a
 * plain-text share intent, and any other code passes the stored objects and the clicked view to
 * DialogMaker.m. The field named dialog holds a different type depending on the action, so each
 * instance must be built with the objects its code expects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.unity3d.ads.UnityAds;

import java.util.Random;

import app.listeners2.CheckoutDialog;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.StreamResultCallback;
import app.stream.DownloadScreen;
import app.episodes.Episode;
import episodes.Episode2;
import r9.VideoSource;
import app.links.StreamLink;
import settings.SettingsProvider;
import app.media.MediaItem;
import rewards.AppLovinRewardListener;
import rewards.AppodealRewardListener;
import rewards.IronSourceRewardListener;
import rewards.UnityRewardListener;
import app.util.AppUtils;

public final class RewardAdClickListener implements View.OnClickListener
{
    public final int action;
    public final Object first;
    public final Object second;
    /**
     * Despite the name, this is a Dialog for actions 0 to 3 and 5, the stream id String for action
     * 4, and a ProgressBar in the default branch.
     */
    public final Object dialog;

    public RewardAdClickListener(int action, Object first, Object second, Object dialog)
    {
        this.action = action;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                AdController.AdControllerAction controllerAction = (AdController.AdControllerAction) first;
                Episode episode = (Episode) second;
                Dialog dialog = (Dialog) this.dialog;
                AdController controller = controllerAction.controller;
                // Uses the link of the episode's first video source, so the episode needs at least
                // one video.
                AppUtils.openEpisode(controller.context, ((VideoSource) episode.getVideos().get(0)).getLink(), episode, controller.settingsProvider);
                dialog.hide();
                break;
            }

            case 1:
            {
                StreamResultCallback handler = (StreamResultCallback) first;
                // The link is read straight from the movie item instead of from a video list.
                series.MovieItem episode = (series.MovieItem) second;
                Dialog dialog = (Dialog) this.dialog;
                MovieDetailsFragment.EpisodeItemHandler holder = handler.handler;
                AppUtils.playEpisodeItem(holder.fragment.context, episode.getLink(), episode, holder.fragment.settingsProvider);
                dialog.hide();
                break;
            }

            case 2:
            {
                CheckoutDialog.AdStatus adStatus = (CheckoutDialog.AdStatus) first;
                Episode episode = (Episode) second;
                Dialog dialog = (Dialog) this.dialog;
                CheckoutDialog checkoutDialog = adStatus.checkoutDialog;
                // Same first-video rule as action 0, but launched through AppUtils.loadEpisode
                // with the checkout dialog's context and settings.
                AppUtils.loadEpisode(checkoutDialog.context, ((VideoSource) episode.getVideos().get(0)).getLink(), episode, checkoutDialog.settingsProvider);
                dialog.hide();
                break;
            }

            case 3:
            {
                StreamingetailsActivity activity = (StreamingetailsActivity) first;
                MediaItem mediaItem = (MediaItem) second;
                Dialog dialog = (Dialog) this.dialog;
                // The provider from settings is compared with the applovin string resource and
                // then with fixed literals; a value that matches none of them shows no ad, but the
                // dialog is still dismissed below.
                String provider = activity.settingsManager.getSettings().getRewardedAdProvider();
                if (activity.getString(R.string.applovin).equals(provider)) {
                    // The AppLovin ad is shown only when it reports ready; the reward listener is
                    // attached in both cases, after the show call.
                    if (activity.appLovinRewardedAd.isReady()) {
                        activity.appLovinRewardedAd.showAd();
                    }
                    activity.appLovinRewardedAd.setListener(new AppLovinRewardListener(activity, mediaItem));
                } else if ("Vungle".equals(provider)) {
                    activity.showVungleAd(mediaItem);
                } else if ("Ironsource".equals(provider)) {
                    // The IronSource placement comes from settings, and the listener is registered
                    // after the show call.
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardedPlacement());
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(activity, mediaItem));
                } else if ("AppNext".equals(provider)) {
                    activity.showAppNextAd(mediaItem);
                } else if ("UnityAds".equals(provider)) {
                    UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardedPlacement(), new UnityRewardListener(activity, mediaItem));
                } else if ("Admob".equals(provider)) {
                    activity.showAdmobAd(mediaItem);
                } else if ("Facebook".equals(provider)) {
                    activity.showFacebookAd(mediaItem);
                } else if ("Appodeal".equals(provider)) {
                    // Appodeal's rewarded callbacks are registered after show and are tied to this
                    // activity and item.
                    Appodeal.show(activity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, mediaItem));
                } else if ("Auto".equals(provider)) {
                    // Picks one of the ad networks at random
                    switch (new Random().nextInt(7)) {
                        case 1:
                            UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardedPlacement(), new UnityRewardListener(activity, mediaItem));
                            break;
                        case 2:
                            {
                                Appodeal.show(activity, 128);
                                Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, mediaItem));
                                break;
                            }
                        case 3:
                            activity.showFacebookAd(mediaItem);
                            break;
                        case 4:
                            activity.showVungleAd(mediaItem);
                            break;
                        case 5:
                            activity.showAppNextAd(mediaItem);
                            break;
                        case 6:
                            IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardedPlacement());
                            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(activity, mediaItem));
                            break;
                        default:
                            activity.showAdmobAd(mediaItem);
                            break;
                    }
                }
                // Dismissal follows the ad request straight away, whichever provider branch ran.
                dialog.dismiss();
                break;
            }

            case 4:
            {
                StreamingetailsActivity activity = (StreamingetailsActivity) first;
                String title = (String) second;
                // Here the third constructor argument carries the stream id used in the shared
                // link.
                String streamId = (String) this.dialog;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Bundle bundle = new Bundle();
                // The message joins the title, the app name from settings, a streaming link ending
                // in the stream id and the app's install URL; the parsed Uri values are appended
                // in their string form.
                bundle.putString("android.intent.extra.TEXT",
                        android.support.v4.media.session.KeyCheckHelpers.builderOf("Seen  '", title, "' on ").append(activity.settingsManager.getSettings().getAppName())
                        .append("  yet ?").append(Uri.parse("https://app.example/streaming/" + streamId))
                        .append(" -  Install the application via ").append(Uri.parse(activity.settingsManager.getSettings().getAppUrl())).toString());
                intent.putExtras(bundle);
                intent.setType("text/plain");
                // The intent is started directly, without a chooser, so the system resolves an
                // activity for ACTION_SEND with text/plain.
                activity.startActivity(intent);
                break;
            }

            case 5:
            {
                DownloadScreen.EpisodeHolder.EpisodeResultObserver observer = (DownloadScreen.EpisodeHolder.EpisodeResultObserver) first;
                MediaItem mediaItem = (MediaItem) second;
                Dialog dialog = (Dialog) this.dialog;
                DownloadScreen.EpisodeHolder holder = observer.holder;
                Context context = holder.screen.context;
                // The link and the StreamLink passed on are both the item's first stream link, so
                // the list must not be empty.
                String link = ((StreamLink) mediaItem.getStreamLinks().get(0)).getUrl();
                SettingsProvider settingsProvider = holder.screen.settingsProvider;
                AppUtils.playStreamLink(context, link, mediaItem, (StreamLink) mediaItem.getStreamLinks().get(0));
                dialog.hide();
                break;
            }

            default:
            {
                // Any unlisted action code passes the stored objects, cast to DialogMaker,
                // TextView and ProgressBar, together with the clicked view.
                DialogMaker.m((DialogMaker) first, (TextView) second, (ProgressBar) dialog, v);
                break;
            }

        }
    }
}
