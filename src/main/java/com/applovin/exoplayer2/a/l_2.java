/*
 * Two-role callback with target d and flag c. As an RxJava Consumer it turns a list of
 * DownloadInfo into id strings and passes them with c to the engine's updateDownloads. As a
 * listener event it forwards d, c and the listener to a_2.A.
 */
package com.applovin.exoplayer2.a;

import downloads.DownloadsAdapter;
import download.DownloadsAdapterListener;

import engine.DownloadEngine;

import entity.DownloadInfo;

import java.util.List;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2, io.reactivex.rxjava3.functions.Consumer {
    public final Object d;
    public final boolean c;

    @Override
    public final void accept(Object arg) {
        DownloadsAdapter adapter = (DownloadsAdapter) d;
        List list = (List) arg;
        DownloadsAdapterListener listener = adapter.listener;
        DownloadInfo[] items = (DownloadInfo[]) list.toArray(new DownloadInfo[0]);
        DownloadEngine dataProvider = listener.engine;

        // ids has one slot per element, and a null element leaves a null at the same index, e.g.
        // [x, null] gives [x's id, null], keeping positions aligned with the list.
        String[] ids = new String[items.length];
        for(int i = 0; i < items.length; i++) {
            DownloadInfo item = items[i];
            if (item != null) {
                ids[i] = item.id.toString();
            }
        }
        dataProvider.updateDownloads(ids, c);
    }

    public l_2(Object target, boolean flag) {
        this.d = target;
        this.c = flag;
    }

    @Override
    public final void invoke(Object arg) {
        a_2.A((b_2.a_2) d, c, (b_2) arg);
    }
}
