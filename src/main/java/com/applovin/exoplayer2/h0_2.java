package com.applovin.exoplayer2;

import android.content.DialogInterface;

import com.appnext.core.callbacks.OnVideoEnded;

import logging.Analytics;

/**
 * The app's merged callbacks that capture nothing; kind picks the branch.
 * 9: OK on the "subscription ended" message closes it. 10, 11: an Appnext rewarded video ended
 * (the reward is handled by its closed callback).
 */
public final class h0_2 implements DialogInterface.OnClickListener, OnVideoEnded {

    public final int kind;

    public h0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void videoEnded() {
        Analytics.logger.info("Appnext video ended (kind " + kind + ")");
    }
}
