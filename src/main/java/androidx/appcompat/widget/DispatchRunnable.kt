/*
 * Dispatches one action per integer kind to a target object given at construction; run() casts
 * target to the type that kind expects and calls into it. Most kinds are single calls. Kind 4
 * starts a work item once and arms a ten-minute timer for it in a shared scheduler's maps, under
 * that scheduler's lock. Kind 14 and any unlisted value go to the else branch.
 */
package androidx.appcompat.widget

import android.os.Handler
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar

import com.appodeal.ads.utils.ExchangeAd
import com.sylario.ui.seriedetails.SerieDetailsActivity
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.internal.FetchedAppGateKeepersManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView
import com.unity3d.services.ads.operation.show.ShowOperationState

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as Toolbar).showOverflowMenu()
            }
            1 -> {
                // Hides the bar, keeping it on screen for at least 500 ms once it was shown.
                (target as ContentLoadingProgressBar).hide()
            }
            2 -> {
                (target as t4.k_2.f_2).b()
            }
            3 -> {
                target as androidx.room.t_2
                throw NullPointerException()
            }
            4 -> {
                val worker = target as androidx.work.impl.background.systemalarm.c_2
                // worker.i acts as a start flag: 0 means not yet started, and setting it to 1
                // turns any repeat call into the log-only branch below.
                if (worker.i == 0) {
                    worker.i = 1
                    androidx.work.m_2.d()
                        .a(androidx.work.impl.background.systemalarm.c_2.o, "onAllConstraintsMet for ${worker.e}")
                    // When worker.f.f.j(worker.n, null) returns false, no timer is armed and
                    // worker.d() runs instead.
                    if (worker.f.f.j(worker.n, null)) {
                        val scheduler = worker.f.e
                        val workSpecId = worker.e
                        // The lock on scheduler.d keeps the call to scheduler.a and the writes to
                        // maps b and c for this id together. scheduler.a runs before the new
                        // entries replace any old ones for the same id.
                        synchronized(scheduler.d) {
                            androidx.work.m_2.d().a(f6.b0_2.e, "Starting timer for $workSpecId")
                            scheduler.a(workSpecId)
                            val workTimerRunnable = f6.b0_2.b_2(scheduler, workSpecId)
                            scheduler.b[workSpecId] = workTimerRunnable
                            scheduler.c[workSpecId] = worker
                            (scheduler.a.c as Handler).postDelayed(workTimerRunnable, 600000)
                        }
                    } else {
                        worker.d()
                    }
                } else {
                    androidx.work.m_2.d()
                        .a(androidx.work.impl.background.systemalarm.c_2.o, "Already started work for ${worker.e}")
                }
            }
            5 -> {
                ExchangeAd.c(target as ExchangeAd)
            }
            6 -> {
                (target as history.MovieHistoryFragment.MovieHistoryAdapter).fragment.viewModel.reload()
            }
            7 -> {
                (target as history.SerieHistoryFragment.SerieHistoryAdapter).fragment.viewModel.reload()
            }
            8 -> {
                val activity = target as SerieDetailsActivity
                activity.binding.loadingView.visibility = View.GONE
                activity.binding.contentView.visibility = View.VISIBLE
            }
            9 -> {
                // target may be null here, since it is cast to a nullable String.
                AnalyticsUserIDStore.a(target as String?)
            }
            10 -> {
                FetchedAppGateKeepersManager.a(target as FetchedAppGateKeepersManager.Callback)
            }
            11 -> {
                val initializer = target as WorkInitializer
                // The runnable built from initializer and 18 is executed inside initializer.d's
                // critical section.
                initializer.d.runCriticalSection(p3.e_2(initializer, 18))
            }
            12 -> {
                com.ironsource.mediationsdk.testSuite.a_2.b(target as com.ironsource.mediationsdk.testSuite.a_2)
            }
            13 -> {
                PayPalSnappingRecyclerView.m(target as PayPalSnappingRecyclerView)
            }
            else -> {
                // Reached for kind 14 and any unlisted value.
                ShowOperationState.c(target as ShowOperationState)
            }
        }
    }
}
