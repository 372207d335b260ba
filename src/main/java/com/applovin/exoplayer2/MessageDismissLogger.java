package com.applovin.exoplayer2;

import android.content.DialogInterface;

import logging.Analytics;

/**
 * The app's merged dismiss callbacks that capture nothing; kind picks the branch.
 * 12: the "subscription ended" message was dismissed (the screen goes on to the splash screen).
 */
public final class MessageDismissLogger implements DialogInterface.OnDismissListener {

    public final int kind;

    public MessageDismissLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Analytics.logger.info("Message dismissed (kind " + kind + ")");
    }
}
