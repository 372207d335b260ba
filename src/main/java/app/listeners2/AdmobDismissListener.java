package app.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The AdMob rewarded ad of an episode row closed (or failed to show): it is not shown twice, so
 * the list loads the next one.
 */
public final class AdmobDismissListener extends FullScreenContentCallback {

    public final CheckoutDialog.AdStatus holder;

    public AdmobDismissListener(CheckoutDialog.AdStatus holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.checkoutDialog.rewardedAd = null;
        holder.checkoutDialog.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        holder.checkoutDialog.rewardedAd = null;
    }
}
