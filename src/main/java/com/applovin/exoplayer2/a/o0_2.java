/*
 * Bundles many unrelated callbacks into one object that carries an int selector c and two captured
 * objects, d and e. Each interface method casts d and e to the types its caller needs, then hands
 * them, with the callback's own argument, to a handler such as a presenter, a static helper or a
 * listener. Only invoke(Object) and onComplete read c, switching on it to choose the handler; the
 * other methods ignore it. The constructor is the only writer of the fields, so whoever creates an
 * instance must match the selector and both objects to the interface it will be called through, or
 * a cast fails with ClassCastException.
 */
package com.applovin.exoplayer2.a;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import accessibility.ViewCommand;
import comments.CommentsAdapter;
import discussion.CommentsObserver;
import discussion.CommentsPresenter;
import app.download.DownloadItem;
import downloads.DownloadsAdapter;
import http.ResultCallbacks;
import streams.StreamOption;
import resolver.LinkResolver;

import com.applovin.exoplayer2.an_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.view.PaymentMethodsAdapter;

import io.sentry.j1_2;
import io.sentry.k1_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.t0_2;

public final class o0_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, com.appodeal.ads.utils.o_2.b_2, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, CommentsAdapter.ActionListener, ResultCallbacks.Success, SynchronizationGuard.CriticalSection, ListenerSet.Event, ViewCommand, k1_2, OnCompleteListener {
    /**
     * Branch selector read only by invoke(Object) and onComplete.
     */
    public final int c;
    /**
     * First captured object; each method casts it to its own expected type.
     */
    public final Object d;
    /**
     * Second captured object, cast per method like d.
     */
    public final Object e;

    @Override // com.appodeal.ads.utils.o_2.b_2
    public final void a(com.appodeal.ads.l_2 item) {
        // Passes both captured objects plus the received item to the static handler.
        com.appodeal.ads.b0_2.a((com.appodeal.ads.b0_2) this.d, (com.appodeal.ads.r_2) this.e, item);
    }

    @Override // comments.CommentsAdapter.ActionListener
    public final void onAction() {
        // Here d must be the presenter and e the boxed id of the item the action targets.
        CommentsPresenter presenter = (CommentsPresenter) this.d;
        Integer itemId = (Integer) this.e;
        presenter.getClass();
        // Unboxing: a null e throws NullPointerException at this point, before any request is
        // made.
        int intValue = itemId;
        // The token is read at click time from the current session, so it belongs to whoever is
        // signed in when the action fires.
        String token = presenter.userSession.current().token;
        // The request runs on the computation scheduler and its result is delivered on the main
        // thread to a CommentsObserver bound to the same presenter.
        presenter.repository.api.request(intValue, token).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CommentsObserver(presenter));
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        // Forwards the captured pair, the listener and the event flags to a_2.M.
        a_2.M((a_2) this.d, (an_2) this.e, (b_2) obj, flags);
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public void invoke(Object obj) {
        int i = this.c;
        Object obj2 = this.e;
        Object obj3 = this.d;
        // Case 1 forwards to a_2.R; case 7 calls c0() on the listener and ignores both captured
        // objects; any other value treats d as an EventTime and e as a VideoSize.
        switch (i) {
            case 1:
                a_2.R((b_2.a_2) obj3, (com.applovin.exoplayer2.c.e_2) obj2, (b_2) obj);
                return;
            case 7:
                ((AnalyticsListener) obj).c0();
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) obj3;
                VideoSize videoSize = (VideoSize) obj2;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.A0(eventTime, videoSize);
                int i_1 = videoSize.c;
                analyticsListener.b1();
                return;
        }
    }

    @Override // androidx.appcompat.widget.o0_2.a_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = DownloadsAdapter.ItemViewHolder.LAYOUT_ID;
        DownloadsAdapter.ItemMenuListener listener = (DownloadsAdapter.ItemMenuListener) this.d;
        // A null listener means the click is ignored, yet true is still returned, so the menu
        // treats the click as consumed either way.
        if (listener != null) {
            listener.onMenuItemSelected(menuItem.getItemId(), (DownloadItem) this.e);
        }
        return true;
    }

    @Override // accessibility.ViewCommand
    public final boolean onPaymentMethodBound(View view, ViewCommand.Arguments arguments) {
        // Forwards the adapter, the bound view holder, the view and the arguments to the adapter's
        // static handler and returns its result.
        return PaymentMethodsAdapter.e((PaymentMethodsAdapter) this.d, (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder) this.e, view, arguments);
    }

    public o0_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // http.ResultCallbacks.Success
    public final void parseQualities(Object obj) {
        ArrayList arrayList = (ArrayList) this.d;
        LinkResolver.ActionHolder actionHolder = (LinkResolver.ActionHolder) this.e;
        String str = (String) obj;
        try {
            // Expects a shape like {"qualities":{"auto":[{"url":"u1"},{"url":"u2"}]}}, which
            // yields two options. A missing key makes get return null and the next call throw
            // NullPointerException; bad JSON throws a Gson RuntimeException. Both are caught
            // below.
            Iterator it = new Gson().fromJson(str, JsonObject.class).get("qualities").getAsJsonObject().get("auto").getAsJsonArray().iterator();
            while (it.hasNext()) {
                StreamOption streamOption = new StreamOption();
                // Every option gets the same label, whatever the element holds.
                streamOption.label = "Normal";
                streamOption.url = ((JsonElement) it.next()).getAsJsonObject().get("url").getAsString();
                arrayList.add(streamOption);
            }
        } catch (RuntimeException ex) {
            // Options added before the failure stay in the shared list, but the holder is only
            // told of the error.
            actionHolder.onError();
            return;
        }
        // An empty "auto" array counts as failure, so the holder never receives an empty list.
        if (!arrayList.isEmpty()) {
            actionHolder.onLinksResolved(arrayList, false);
        } else {
            actionHolder.onError();
        }
    }

    @Override // io.sentry.k1_2
    public final void e(j1_2 scope) {
        io.sentry.android.core.c_2 integration = (io.sentry.android.core.c_2) this.d;
        io.sentry.e0_2 target = (io.sentry.e0_2) this.e;
        integration.getClass();
        // Locking scope.n makes the check and the a() call atomic with respect to other code that
        // locks the same object.
        synchronized (scope.n) {
            // Identity comparison: a() is called only while field b still holds this exact e, so a
            // value set after e was captured is left alone.
            if (scope.b == target) {
                scope.a();
            }
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs inside the guard's critical section and returns what Q yields for the captured
        // transport context.
        return ((Uploader) this.d).c.Q((TransportContext) this.e);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.c;
        Object obj2 = this.e;
        Object obj3 = this.d;
        // Case 0 completes the intent service's work for the captured Intent; any other value
        // passes the task to the Google Pay repository along with the captured t0_2.
        switch (i) {
            case 0:
                EnhancedIntentService.a((EnhancedIntentService) obj3, (Intent) obj2, task);
                return;
            default:
                DefaultGooglePayRepository.a((DefaultGooglePayRepository) obj3, (t0_2) obj2, task);
                return;
        }
    }
}
