package app.player.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sylario.R;
import com.sylario.ui.base.RewardedAds;

import episodes.Episode2;
import settings.Settings;

/**
 * Click listener merged for several screens; kind picks the branch and how first, second and
 * third are read.
 * 0: "watch ads to play" in an episode row's subscribe dialog (first the row, second the episode,
 * third the dialog): the dialog closes, a rewarded ad runs and the episode plays once it is watched.
 * 2: the share icon of a live stream's screen (first the screen, second the title, third the
 * stream id): the title is shared as text with the app's name and address (RewardAdClickListener
 * case 4).
 */
public final class ClickHandlerThree implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandlerThree(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MovieDetailsFragment.EpisodeItemHandler handler = (MovieDetailsFragment.EpisodeItemHandler) first;
                Episode2 episode = (Episode2) second;
                Dialog dialog = (Dialog) third;
                MovieDetailsFragment adapter = handler.outer;
                Activity activity = adapter.activity != null ? adapter.activity : (Activity) adapter.context;
                Settings settings = adapter.settingsManager.getSettings();
                dialog.dismiss();
                Runnable reward = () -> handler.playEpisode(episode);
                if ("Facebook".equals(settings.getRewardedAdNetwork())) {
                    RewardedAds.showFacebook(activity, settings.getFacebookInterstitialUnitId(), reward);
                } else {
                    RewardedAds.showAdmob(activity, settings.getAdmobRewardedUnitId(), reward);
                }
                return;
            }
            case 2:
                new app.listeners.RewardAdClickListener(4, first, second, third).onClick(view);
                return;
            default:
                throw new IllegalStateException("No click action for kind " + kind);
        }
    }
}
