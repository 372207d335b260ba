/*
 * Handles a download button tap for one episode by passing a chain of gates before calling the
 * checkout dialog's download. The app-wide download setting and the episode's own download flag
 * can each stop it with a message. After that the access type decides. "Free" downloads at once,
 * "PremuimOnly" downloads only after a passing auth check and otherwise asks for premium, and
 * "WithAdsUnlock" falls back to a rewarded ad. An access type matching none of these strings does
 * nothing.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;
import app.auth.AuthManager;
import app.dialogs.DialogUtils;
import app.episodes.Episode;

public final class DownloadClickListener implements android.view.View.OnClickListener {
    public final CheckoutDialog.AdStatus parentCallback;
    public final Episode episode;
    public final int index;


    public DownloadClickListener(CheckoutDialog.AdStatus callback, Episode episode, int index) {
        this.parentCallback = callback;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CheckoutDialog.AdStatus cb = parentCallback;
        CheckoutDialog f_ = cb.checkoutDialog;
        int i2 = f_.settingsManager.getSettings().getEnableDownload();
        Context context = f_.context;
        // An enable-download value of 0 blocks every download before any per-episode check runs.
        if (i2 == 0) {
            DialogUtils.showMessage(context, context.getString(R.string.download_disabled));
            return;
        }
        Episode episode = this.episode;
        boolean z;
        // A media-download flag of 0 stops this episode with a short toast; any other value lets
        // it through.
        if (episode.getEnableMediaDownload() == 0) {
            Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            return;
        }
        String s = f_.settingsManager.getSettings().getAccessType();
        if ("Free".equals(s)) {
            CheckoutDialog.downloadEpisode(f_, episode);
            return;
        }
        if ("PremuimOnly".equals(s)) {
            z = f_.premiumFlag == 1;
            AuthManager z2 = f_.playbackHandler;
            // The two download branches do the same work. Taken together, a premium flag of 0 or 1
            // with an auth result of 1 downloads, and anything else shows the premium prompt. For
            // example, flag 2 with auth 1 ends at the prompt.
            if(z && com.applovin.exoplayer2.a.p0_2.a(z2) == 1) {
                f_.playerControl.prepare();
                CheckoutDialog.downloadEpisode(f_, episode);

            } else if(f_.premiumFlag == 0 && com.applovin.exoplayer2.a.p0_2.a(z2) == 1) {
                f_.playerControl.prepare();
                CheckoutDialog.downloadEpisode(f_, episode);
            } else {
                DialogUtils.showPremiumRequired(context);
            }
            return;
        }
        if ("WithAdsUnlock".equals(s)) {
            z = f_.premiumFlag == 1;
            AuthManager z3 = f_.playbackHandler;
            // Same test as the premium-only branch; only the fallback differs.
            if(z && com.applovin.exoplayer2.a.p0_2.a(z3) == 1) {
                f_.playerControl.prepare();
                CheckoutDialog.downloadEpisode(f_, episode);
            } else if(f_.premiumFlag == 0 && com.applovin.exoplayer2.a.p0_2.a(z3) == 1) {
                f_.playerControl.prepare();
                CheckoutDialog.downloadEpisode(f_, episode);
            } else {
                // The false passed here matches the downloadOnly value that makes AdClosedListener
                // and RewardEarnedListener download rather than stream.
                cb.showRewardedAd(index, episode, false);
            }
        }
    }
}
