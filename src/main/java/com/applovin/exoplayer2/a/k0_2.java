/*
 * Callback holding a kind c and three objects, with two roles. As a ListenerSet event, kind 0
 * passes d, e and f with the listener to a_2.J, and any other kind calls T0 on an
 * AnalyticsListener. As a reward listener it ignores c and opens the media item in f through the
 * view holder in d, choosing the screen by the type string in e.
 */
package com.applovin.exoplayer2.a;

import app.player.ui.SeasonAdapter;

import com.applovin.exoplayer2.h.j_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.media.MediaItem;

public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnUserEarnedRewardListener, ListenerSet.Event {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final void invoke(Object arg) {
        switch (c) {
            case 0:
                b_2.a_2 eventTime = (b_2.a_2) d;
                j_2 audioSessionId = (j_2) e;
                com.applovin.exoplayer2.h.m_2 decoderCounters = (com.applovin.exoplayer2.h.m_2) f;
                b_2 listener = (b_2) arg;
                a_2.J(eventTime, audioSessionId, decoderCounters, listener);
                break;
            default:
                ((AnalyticsListener) arg).T0();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) d;
        String feature_type = (String) e;
        MediaItem mediaItem = (MediaItem) f;
        // A String switch compares with equals, so a null e throws NullPointerException; any value
        // outside the four names throws IllegalStateException that quotes it, e.g. "tv" gives
        // "Unexpected value: tv".
        switch (feature_type) {
            case "anime":
                holder.openAnime(mediaItem);
                break;
            case "movie":
                holder.openMovie(mediaItem);
                break;
            case "serie":
                holder.openSerie(mediaItem);
                break;
            case "streaming":
                holder.openStreaming(mediaItem);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + feature_type);
        }
    }

    /**
     * Unlike j0_2, the kind comes first, followed by the target and then the two extra objects.
     */
    public k0_2(int kind, Object target, Object first, Object second) {
        this.c = kind;
        this.d = target;
        this.e = first;
        this.f = second;
    }
}
