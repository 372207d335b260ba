package com.applovin.exoplayer2.a;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.media.MediaItem;
import cast.CastManager;

/**
 * Merged reward callback. Kind 2 (the only one created) is the AdMob reward of the cast list's
 * gate: d is the row, e the type string and f the media item, which opens by its type.
 */
public final class CastListRewardListener implements OnUserEarnedRewardListener {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public CastListRewardListener(int kind, Object target, Object first, Object second) {
        this.c = kind;
        this.d = target;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        if (c != 2) {
            throw new IllegalStateException("Unexpected kind: " + c);
        }
        CastManager.CastSessionListener listener = (CastManager.CastSessionListener) d;
        String type = (String) e;
        MediaItem mediaItem = (MediaItem) f;
        switch (type) {
            case "anime":
                listener.openAnime(mediaItem);
                break;
            case "movie":
                listener.openMovie(mediaItem);
                break;
            case "serie":
                listener.openSerie(mediaItem);
                break;
            case "streaming":
                listener.openStreaming(mediaItem);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }
}
