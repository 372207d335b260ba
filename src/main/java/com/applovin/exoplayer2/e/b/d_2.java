/*
 * Gathers many unrelated callbacks and factories into one final class, so a single instance can be
 * handed to any of the interfaces it implements. The int c is fixed when the object is built and
 * decides the branch taken by each method that switches on it. Methods that do not switch behave
 * the same for every c and mostly forward their arguments to a static method elsewhere. The two
 * bundle readers build rating objects or an ad playback state from keys defined on those classes.
 */
package com.applovin.exoplayer2.e.b;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.appnext.core.callbacks.OnVideoEnded;
import com.appodeal.ads.segments.i_2;
import com.sylario.ui.base.BaseActivity;
import com.criteo.publisher.s_2;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.paypal.pyplcheckout.data.api.interfaces.Progression;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor;
import com.paypal.pyplcheckout.data.model.DebugConfigManager;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.utils.DialogMaker;
import com.paypal.pyplcheckout.ui.utils.DialogPresets;

import events.EventCallback;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;

import items.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.MediaConfig;

import settings.Settings;

import callback.ResultCallback;

public final class d_2 implements l_2, g_2.a_2, com.appodeal.ads.segments.c_2, ResultCallback, EventCallback, OnVideoEnded, s_2.a_2, FeatureManager.Callback, Bundleable.Creator, ExtractorsFactory, HlsExtractorFactory, SuccessContinuation, SDKInterceptor, DialogMaker.NegativeClickListener, Executable {
    // Selects which of the merged callbacks this instance performs
    public final int c;

    @Override
    public final Object a() {
        // A c of 7 builds the object from the criteo e0 package; any other value builds the one
        // from the criteo context package.
        switch (this.c) {
            case 7:
                return new com.criteo.publisher.e0.c_2();
            default:
                return new com.criteo.publisher.context.d_2();
        }
    }

    public d_2(int i) {
        // The selector is final, so an instance keeps one behaviour for its whole life; to get
        // another branch, build another instance.
        this.c = i;
    }

    @Override // com.appodeal.ads.segments.c_2
    public final boolean a(i_2 condition, Object data) {
        // Forwards the condition and data unchanged to the static check in the segments package
        // and returns its answer.
        return com.appodeal.ads.segments.d_2.a(condition, data);
    }

    @Override
    public final boolean test(Object obj) {
        Item item = (Item) obj;
        Settings instance = Settings.INSTANCE;
        // Only nullness decides the answer: a null element yields false and any non-null Item
        // yields true.
        return item != null;
    }

    @Override // io.bidmachine.Executable
    public final void execute(Object obj) {
        ((AdProcessCallback) obj).processDestroy();
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean success) {
        // Only a c of 9 reports the flag to FacebookSdk.c; every other value sends it to
        // AppEventsManager$start$1.c instead.
        switch (this.c) {
            case 9:
                FacebookSdk.c(success);
                return;
            default:
                AppEventsManager$start$1.c(success);
                return;
        }
    }

    @Override // DialogMaker.NegativeClickListener
    public final void onNegativeClick(DialogMaker dismiss) {
        // A c of 18 passes the dialog to the recycler view helper; any other value passes it to
        // DialogPresets.b.
        switch (this.c) {
            case 18:
                PayPalSnappingRecyclerView.l(dismiss);
                return;
            default:
                DialogPresets.b(dismiss);
                return;
        }
    }

    /**
     * Builds a new single-element array on every call, so separate callers never share an
     * extractor instance.
     */
    public final Extractor[] c() {
        return new Extractor[]{new Mp4Extractor()};
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] a(Uri uri, Map map) {
        // Both branches make the same call, so the result does not depend on c; this instance is
        // passed along with the uri and map.
        switch (this.c) {
            case 0:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final h_2[] createExtractors() {
        // A c of 0 takes the extractor set from b_2.d(); every other value takes it from the a_2
        // class in the i package.
        switch (this.c) {
            case 0:
                return b_2.d();
            default:
                return com.applovin.exoplayer2.e.i.a_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle_2(Bundle bundle) {
        return ad_2.b(bundle);
    }

    @Override // com.appnext.core.callbacks.OnVideoEnded
    public final void videoEnded() {
        int mode = MediaConfig.Playback.mode;
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] d(Uri uri, Map map) {
        // The uri and map are ignored, so every source gets the same one-element MP4 array.
        return c();
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor b(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, DefaultExtractorInput defaultExtractorInput, PlayerId playerId) {
        // The uri and map are not passed on; only the format, list, timestamp adjuster, extractor
        // input and player id reach the chunk extractor.
        return MediaParserHlsMediaChunkExtractor.g(format, list, timestampAdjuster, defaultExtractorInput, playerId);
    }

    @Override
    public final void onEvent(String key, long first, long second, long third) {
        int i = BaseActivity.state;
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.c) {
            case 11:
                // A default of -1 means a bundle without the type key falls through every check to
                // the exception below. Types 0 to 3 map in order to heart, percentage, star and
                // thumb ratings.
                int i = bundle.getInt(Rating.c, -1);
                if (i == 0) {
                    return HeartRating.i.fromBundle(bundle);
                }
                if (i == 1) {
                    return PercentageRating.g.fromBundle(bundle);
                }
                if (i == 2) {
                    return StarRating.i.fromBundle(bundle);
                }
                if (i == 3) {
                    return ThumbRating.i.fromBundle(bundle);
                }
                // For example, a stored type of 4 throws with the message "Unknown RatingType: 4".
                throw new IllegalArgumentException("Unknown RatingType: " + i);
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.k);
                // A missing list gives an empty array rather than null. A list of three bundles
                // gives an array of length three, filled below in list order.
                AdPlaybackState.AdGroup[] adGroups = parcelableArrayList == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i2 = 0; i2 < parcelableArrayList.size(); i2++) {
                        adGroups[i2] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.s.fromBundle((Bundle) parcelableArrayList.get(i2));
                    }
                }
                // The ads id is always null because it is never read from the bundle. Missing keys
                // fall back to 0 for the resume position, one above Long.MIN_VALUE for the content
                // duration, and 0 for the final int.
                return new AdPlaybackState(null, adGroups, bundle.getLong(AdPlaybackState.l, 0L), bundle.getLong(AdPlaybackState.m, -9223372036854775807L), bundle.getInt(AdPlaybackState.n, 0));
        }
    }

    @Override // com.paypal.pyplcheckout.data.api.interfaces.SDKInterceptor
    public final void intercept(Progression progression, SDKInterceptFinishListener listener) {
        // Hands the progression and listener straight to DebugConfigManager.c without looking at
        // them.
        DebugConfigManager.c(progression, listener);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        // Whatever the fetch response holds, the returned task is already complete with a null
        // result.
        return Tasks.forResult(null);
    }
}
