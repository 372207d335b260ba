/*
 * A Runnable that picks one action by kind and performs it on target, so one class can serve many
 * posted tasks. Each branch casts target to the type it expects, and a mismatch throws
 * ClassCastException only when run. Kinds 0 to 17 each have a branch, and any other value treats
 * target as a nullable array of files. Most of the logic is in kind 5, which starts a shared
 * listener only for its first user, and kind 6, which recomputes database live data under atomic
 * flags until it stays valid.
 */
package androidx.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.h1_2
import androidx.fragment.app.p0_2
import androidx.room.z_2
import callbacks.Action
import com.appodeal.ads.l2_2
import com.appodeal.ads.utils.ExchangeAd
import com.sylario.ui.login.LoginActivity
import com.sylario.ui.splash.SplashActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.messaging.FirebaseMessaging
import com.paypal.pyplcheckout.ui.animation.sequences.CheckoutAnimationSequence
import com.paypal.pyplcheckout.ui.feature.addshipping.ShippingUtils
import com.paypal.pyplcheckout.ui.utils.AccessibilityUtilsKt
import io.sentry.q1_2
import io.sentry.x_2
import loading.PendingOpen
import tasks.PendingTask
import java.io.File
import java.util.ArrayList

/**
 * Both fields are fixed at construction, and every call to run performs the chosen action again.
 */
class b_2 (@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                activity.invalidateOptionsMenu()
            }

            1 -> {
                val baseVideoPlayer = target as h1_2
                baseVideoPlayer.a()
            }

            2 -> {
                val task = target as PendingTask
                PendingTask.execute(task)
            }

            3 -> {
                val notifier = target as androidx.emoji2.text.l_2.b_2
                notifier.c()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val views = target as ArrayList<View>
                p0_2.c(4, views)
            }

            5 -> {
                val pendingOpen = target as PendingOpen
                // The opened flag makes later runs with the same PendingOpen do nothing, so each
                // one counts once toward the listener.
                if (!pendingOpen.opened) {
                    pendingOpen.opened = true
                    val listener = pendingOpen.listener
                    // The count is raised under the listener's monitor, so opens from different
                    // threads that share one listener each add exactly one.
                    synchronized(listener) {
                        // only the first open starts the listener
                        if (++listener.refCount == 1) {
                            listener.start()
                        }
                    }
                }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val computableLiveData = target as z_2<Any?>
                // Flag h moves from false to true only once, so the invalidation observer is added
                // on the first run and never again.
                if (computableLiveData.h.compareAndSet(false, true)) {
                    val invalidationTracker = computableLiveData.a.invalidationTracker
                    invalidationTracker.addObserver(androidx.room.l_2.e_2(invalidationTracker, computableLiveData.e))
                }
                var computed: Boolean
                do {
                    // Flag g works as a compute lock: if another thread holds it, this run sets
                    // computed to false and leaves the loop.
                    if (computableLiveData.g.compareAndSet(false, true)) {
                        // as long as it is invalid, keep computing.
                        computed = try {
                            var value: Any? = null
                            var computed = false
                            // Flag f means invalid; clearing it before each compute means an
                            // invalidation during call sets it again and forces one more pass, and
                            // only the last value is posted.
                            while (computableLiveData.f.compareAndSet(true, false)) {
                                try {
                                    value = computableLiveData.d.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // The wrapped exception still passes through the finally
                                    // below, so the compute lock is released.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            // A run that finds the data already valid posts nothing.
                            if (computed) {
                                computableLiveData.postValue(value)
                            }
                            computed
                        } finally {
                            // release compute lock
                            computableLiveData.g.set(false)
                        }
                    } else {
                        computed = false
                    }
                    // check invalid again after releasing the compute lock
                } while (computed && computableLiveData.f.get())
            }

            7 -> {
                val runnable = target as com.applovin.exoplayer2.m.a.i_2
                com.applovin.exoplayer2.m.a.i_2.a(runnable)
            }
            8 -> {
                val binder = target as l2_2
                binder.f()
            }
            9 ->{
                val exchange = target as ExchangeAd
                ExchangeAd.d(exchange)
            }
            10->{
                val listener = target as FrameLayout
                listener.performClick()
            }
            11 ->{
                val activity = target as SplashActivity.LoginCallback
                // Finishing the splash activity after starting the login screen removes the splash
                // from the back stack.
                activity.activity.startActivity(Intent(activity.activity, LoginActivity::class.java))
                activity.activity.finish()
            }
            12 ->{
                val timePicker = target as MaterialTimePicker
                timePicker.dismiss()
            }
            13 ->{
                val messaging = target as FirebaseMessaging
                FirebaseMessaging.a(messaging)
            }
            14 ->{
                val cache = target as com.ironsource.mediationsdk.testSuite.e.b_2
                com.ironsource.mediationsdk.testSuite.e.b_2.b(cache)
            }
            15 ->{
                val sequence = target as CheckoutAnimationSequence
                CheckoutAnimationSequence.c(sequence)
            }
            16 ->{
                val shipping = target as Action
                ShippingUtils.a(shipping)
            }
            17 ->{
                val button = target as View
                AccessibilityUtilsKt.a(button)
            }
            else -> {
                val files = target as Array<File>?
                val rootCtx: ThreadLocal<x_2> = q1_2.a
                // A null array is skipped by the safe call, and each directory goes to b_2.a in
                // turn.
                files?.forEach { dir -> io.sentry.util.b_2.a(dir) }
            }
        }
    }
}
