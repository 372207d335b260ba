/*
 * Runs one of several unrelated actions, chosen by an integer kind, on the target object supplied
 * with it. run() casts target to the type its kind expects, so a mismatched pair fails with
 * ClassCastException. The actions include collapsing a toolbar, relaunching an activity, loading
 * emoji font metadata and reporting it to a callback under a lock, rethrowing an error, swapping
 * loading and content views, and fetching settings on a background scheduler. No state is shared
 * between kinds beyond the two constructor fields.
 */
package androidx.appcompat.widget

import android.app.Activity
import android.os.Build
import android.view.View

import com.appodeal.ads.utils.ExchangeAd
import com.sylario.ui.animes.AnimeDetailsActivity
import com.sylario.ui.splash.SplashActivity
import com.facebook.GraphRequest
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as Toolbar).collapseActionView()
            }
            1 -> {
                (target as h1_2).c(false)
            }
            2 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is relaunched for it.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Before API 28 a reflective relaunch is attempted; recreate() is the fallback.
                    val relaunched = run relaunch@{
                        if (sdkInt >= 28) {
                            activity.recreate()
                            return@relaunch true
                        }
                        // Only API 26 and 27 go through relaunchMethod; other levels below 28 call
                        // recreate() inside the registered-callback block below.
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = y2.e_2.f
                        // Returning false sends control to the plain recreate() after this block.
                        // For example, this happens at API 27 with y2.e_2.f null, or at any level
                        // below 28 when both y2.e_2.e and y2.e_2.d are null.
                        if ((needsRelaunchCall && relaunchMethod == null) || (y2.e_2.e == null && y2.e_2.d == null)) {
                            return@relaunch false
                        }
                        try {
                            // A null from either lookup also yields false, before any callbacks
                            // are registered.
                            val token = y2.e_2.c.get(activity) ?: return@relaunch false
                            val activityThread = y2.e_2.b.get(activity) ?: return@relaunch false
                            val application = activity.application
                            val callbacks = y2.e_2.a_2(activity)
                            // The callbacks are registered before the relaunch, and the post
                            // carrying them with the token is queued ahead of the post made in
                            // finally.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = y2.e_2.g
                            handler.post(y2.b_2(callbacks, token))
                            try {
                                if (needsRelaunchCall) {
                                    relaunchMethod.invoke(
                                        activityThread, token, null, null, 0, false, null, null, false, false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                // This is posted in finally so it is queued whether or not the
                                // relaunch call throws; a throw still reaches the catch below and
                                // returns false.
                                handler.post(y2.c_2(application, callbacks))
                            }
                            true
                        } catch (e: Throwable) {
                            false
                        }
                    }
                    // Every false result above ends here in a plain recreate().
                    if (!relaunched) {
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val flow = target as androidx.emoji2.text.l_2.b_2
                // With no callback in flow.h the load is skipped entirely, and flow.b() is not
                // called either.
                synchronized(flow.d) {
                    if (flow.h == null) {
                        return
                    }
                }

                try {
                    // Only result code 0 continues; any other code, 2 included, throws below and
                    // is reported through the catch.
                    val result = flow.d()
                    val resultCode = result.e
                    if (resultCode == 2) {
                        synchronized(flow.d) {
                        }
                    }

                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    // Each a(...) call is paired with a b() in a finally, so the pairs stay
                    // balanced when building the typeface or reading the buffer throws.
                    val metadataRepo = try {
                        h3.p_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = c3.i_2.a.b(flow.a, arrayOf(result), 0)
                        val buffer = c3.q_2.e(flow.a, result.a)
                        // Either value missing aborts the load, and the exception goes to the
                        // failure path like any other.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            h3.p_2.a_2.a("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer))
                        } finally {
                            h3.p_2.a_2.b()
                        }
                    } finally {
                        h3.p_2.a_2.b()
                    }

                    // flow.h is read again under the lock, and the callback is skipped if it has
                    // become null meanwhile.
                    synchronized(flow.d) {
                        flow.h?.b(metadataRepo)
                    }
                    // flow.b() runs after the callback on both the success and the failure path.
                    flow.b()
                } catch (throwable: Throwable) {
                    synchronized(flow.d) {
                        flow.h?.a(throwable)
                    }
                    flow.b()
                }
            }
            4 -> {
                val exception = target as Throwable
                // The error surfaces on whatever thread runs this Runnable, with the original kept
                // as the cause.
                throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", exception)
            }
            5 -> {
                target as androidx.room.r_2
                throw NullPointerException()
            }
            6 -> {
                target as androidx.room.t_2
                throw NullPointerException()
            }
            7 -> {
                com.appodeal.ads.l_2.a(target as com.appodeal.ads.l_2)
            }
            8 -> {
                ExchangeAd.b(target as ExchangeAd)
            }
            9 -> {
                com.appodeal.ads.utils.x_2.e(target as com.appodeal.ads.utils.x_2)
            }
            10 -> {
                val activity = target as AnimeDetailsActivity
                activity.binding.loadingView.visibility = View.GONE
                activity.binding.contentView.visibility = View.VISIBLE
            }
            11 -> {
                val activity = target as SplashActivity
                val repository = activity.repository
                // The session token is read when the runnable runs, not when it is created. The
                // request runs on the computation scheduler, and the observer receives the result
                // on the main thread.
                repository.apiService.fetchSettings(repository.sessionManager.currentSession().token)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SplashActivity.SettingsObserver(activity))
            }
            12 -> {
                AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            }
            13 -> {
                CancellationTokenSource.a(target as CancellationTokenSource)
            }
            14 -> {
                Task.e(target as TaskCompletionSource)
            }
            17 -> {
                (target as FirebaseInstallations).b(false)
            }
            else -> {
                // Reached for kinds 15 and 16 and any unlisted value, so those must carry this
                // target type.
                io.bidmachine.ads.networks.notsy.b_2.a(target as io.bidmachine.ads.networks.notsy.b_2)
            }
        }
    }
}
