/*
 * A second kind-indexed Runnable built the same way, where each branch casts target and performs
 * one action on it. Kind 0 runs a stored runnable and clears it, kind 5 closes a tracker's
 * database under a lock, kind 11 builds and shows a cast intro overlay and kind 20 loads
 * configuration with errors logged. Any kind outside 0 to 21 removes an observer from the process
 * lifecycle.
 */
package androidx.activity

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.l_2
import callbacks.Action
import app.cast.CastAdapter
import com.appodeal.ads.u1_2
import com.sylario.R
import com.sylario.ui.moviedetails.MovieDetailsActivity
import com.facebook.internal.FileLruCache
import com.google.android.exoplayer2.ext.ima.ImaServerSideAdInsertionMediaSource
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.paypal.checkout.paymentbutton.PaymentButton
import com.paypal.pyplcheckout.data.api.callbacks.CryptoCurrencyQuoteCallback
import com.unity3d.services.ads.operation.load.LoadOperationState
import dispatch.OverlayDismissListener
import loaders.ConfigLoader
import settings.Config
import settings.ConfigSource
import app.util.AppUtils
import java.io.File

class i_2 (@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0 ->{
                val runnableRef = this.target as f_2
                // Clearing d after it runs means a second run does nothing; if run throws, d stays
                // set.
                if (runnableRef.d != null) {
                    runnableRef.d!!.run()
                    runnableRef.d = null
                }
            }

            1 ->{
                val action = this.target as Action
                action()
            }

            2 ->{
                val bar = this.target as ContentLoadingProgressBar
                // GONE also frees the bar's layout space, unlike INVISIBLE.
                bar.visibility = View.GONE
            }

            3 ->{
                val fragment = this.target as Fragment
                fragment.startPostponedEnterTransition()
            }
            4 ->{
                val owner = this.target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed; ON_STOP needs none started and a
                // pause already sent, so this path never sends stop before pause.
                androidx.lifecycle.ProcessLifecycleDispatch.pauseThenStop(owner)
            }
            5 ->{
                val trackerFour = this.target as l_2
                // All three steps happen while holding n's monitor, so code that locks on n sees
                // none of them or all of them; a null h skips the close.
                synchronized(trackerFour.n) {
                    trackerFour.g = false
                    trackerFour.i.d()
                    val localDb = trackerFour.h
                    localDb?.close()
                }
            }
            6 ->{
                val data = this.target as androidx.room.r_2
                throw NullPointerException()
            }

            7 ->{
                val dispatcher = this.target as androidx.work.impl.background.systemalarm.c_2
                androidx.work.impl.background.systemalarm.c_2.c(dispatcher)
            }

            8 ->{
                val overlay = this.target as com.applovin.exoplayer2.ui.f_2
                overlay.b()
            }

            9 ->{
                val listener = this.target as u1_2
                u1_2.a(listener)
            }
            10 ->{
                val handler = this.target as com.appodeal.ads.utils.q_2.b_2
                handler.onHandled()
            }
            11 ->{
                val cast = this.target as MovieDetailsActivity
                // Each run builds a new overlay and stores it in introOverlay before it is shown;
                // setSingleTime limits it to one showing.
                cast.introOverlay =
                        IntroductoryOverlay.Builder(cast, cast.castContext).setTitleText(cast.getString(
                                R.string.introducing_cast
                        ))
                                .setOverlayColor(R.color.main_color)
                                .setSingleTime()
                                .setOnOverlayDismissedListener(OverlayDismissListener(cast, 6))
                                .build()
                cast.introOverlay.show()
            }

            12 ->{
                val holder = this.target as CastAdapter.CastViewHolder
                holder.outer.callback.onReady()
            }
            13 ->{
                val activity = this.target as Activity
                AppUtils.refresh(activity, false, 5000)
            }
            14 ->{
                // The array may be null and is passed on unchanged.
                val files = this.target as Array<File>?
                FileLruCache.b(files)

            }
            15 ->{
                val mediaSource = this.target as ImaServerSideAdInsertionMediaSource
                throw NullPointerException()
            }
            16 ->{
                val hls = this.target as HlsSampleStreamWrapper.Callback
                hls.onPrepared()
            }
            17 ->{
                val button = this.target as PaymentButton
                PaymentButton.c(button)
            }
            18 ->{
                val cryptoCurrency = this.target as Exception
                CryptoCurrencyQuoteCallback.c(cryptoCurrency)
            }
            19 ->{
                val loadOperationState = this.target as LoadOperationState
                LoadOperationState.a(loadOperationState)
            }
            20 ->{
                val vault = this.target as ConfigLoader
                // Any failure from create or update is caught and logged, so this task never throws; if
                // create fails, update is not called.
                try {
                    // A source that is not a ConfigSource throws inside the try, so that failure
                    // is caught and logged as well.
                    val config =
                            Config.Factory.create((vault.source as ConfigSource).data, null)
                    vault.update(
                            config
                    )
                } catch (e: Throwable) {
                    Log.w("ConfigLoader", "Config load failed", e)
                }
            }
            21 ->{
                val tracker = this.target as io.sentry.android.core.a_2
                // Counter h goes back to 0 and flag i to false, in that order.
                tracker.h.set(0)
                tracker.i.set(false)
            }
            else ->{
                val resumer = this.target as io.sentry.android.core.n_2
                // The observer is removed from the process-wide lifecycle owner, so it gets no
                // further process events.
                ProcessLifecycleOwner.get().lifecycle.removeObserver(resumer.c)
            }
        }
    }
}
