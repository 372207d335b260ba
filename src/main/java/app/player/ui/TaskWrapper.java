/*
 * The meaning of index, target and event depends on which interface method is called. The
 * constructor takes both objects untyped, so a mismatched pairing only fails with
 * ClassCastException when that callback runs.
 */
package app.player.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import series.MovieItem;

// One callback object shared by the reward, upload and analytics paths; each path reads target and event as its own types.
public final class TaskWrapper implements OnUserEarnedRewardListener, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    /**
     * Passed as given to the reward and analytics calls. The upload path uses it as a base count.
     */
    public final int index;
    public final Object target;
    public final Object event;

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        ((AppnextHolder.AppnextAds) this.target).onEvent((MovieItem) this.event, this.index);
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.event;
        // The stored value is passed on plus one. For example, a wrapper built with 0 passes 1.
        int attempt = this.index + 1;
        uploader.d.a(transportContext, attempt);
        return null;
    }

    @Override
    public final void invoke(final Object object) {
        ((AnalyticsListener) object).x0((AnalyticsListener.EventTime) this.target, this.index);
    }

    /**
     * kind is stored as index.
     */
    public TaskWrapper(int kind, Object target, Object event) {
        this.target = target;
        this.event = event;
        this.index = kind;
    }
}
