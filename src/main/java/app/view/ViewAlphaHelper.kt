/*
 * Reads and writes a view's transitionAlpha, switching to plain alpha once the platform throws
 * NoSuchMethodError.
 */
package app.view

import android.annotation.SuppressLint
import android.view.View
import kotlin.jvm.internal.j0_2

open class ViewAlphaHelper : j0_2() {
    companion object {
        /**
         * Lives in the companion, so a failure on any instance sends all later calls on every
         * instance to plain alpha.
         */
        @JvmField var transitionSupported = true
    }

    @SuppressLint("NewApi")
    open fun View.getAlphaCompat(): Float {
        if (transitionSupported) try {
            return transitionAlpha
        } catch (e: NoSuchMethodError) {
            transitionSupported = false // Allow fallback to alpha for this platform
        }
        return alpha
    }

    @SuppressLint("NewApi")
    open fun View.setAlphaCompat(alpha: Float) {
        if (transitionSupported) try {
            transitionAlpha = alpha
            return
        } catch (e: NoSuchMethodError) {
            transitionSupported = false // Allow fallback to alpha for this platform
        }
        this.alpha = alpha
    }
}
