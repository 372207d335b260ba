package com.applovin.exoplayer2.h;

import downloads.DownloadController;

import entity.DownloadInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import logging.Analytics;

/**
 * The app's merged result consumers; c picks the branch and d is the captured object.
 * 2: the stored downloads for the DownloadController. 14: loading the streaming details'
 * comments failed (d is the view model); the error is logged and the list stays as it was.
 */
public final class l0_2 implements Consumer<Object> {

    public final Object d;
    public final int c;

    public l0_2(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        switch (c) {
            case 2:
                ((DownloadController) d).restoreDownloads((List<DownloadInfo>) result);
                break;
            case 14:
                Analytics.logger.info("Loading comments failed: " + result);
                break;
            default:
                throw new IllegalStateException("No consumer of kind " + c);
        }
    }
}
