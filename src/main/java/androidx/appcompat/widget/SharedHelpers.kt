/*
 * Groups static helpers for string building, arithmetic, parcel reading and applying value updates
 * to composers. It also serves as an OnCompleteListener that logs the outcome of a task. The
 * helpers keep no state and can be called in any order.
 */
package androidx.appcompat.widget

import android.os.Parcel

import androidx.compose.ui.platform.z2_2

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import j0.i3_2
import j0.p2_2

import java.util.Arrays

class SharedHelpers : OnCompleteListener<Any?> {

    companion object {

        @JvmStatic
        fun subtractValue1(pricingItem: k9.DownloadProgress, i: Int): Int =
            i - pricingItem.e()

        @JvmStatic
        fun readWrapper(parcel: Parcel): IObjectWrapper? {
            val iObjectWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            // The parcel is recycled after reading, so the caller must not use it again.
            parcel.recycle()
            return iObjectWrapper
        }

        @JvmStatic
        fun applyUpdates(
            composer: j0.i_2,
            firstValue: o1.f0_2,
            firstUpdate: q1.a_2.a_3.c,
            secondComposer: j0.i_2,
            secondValue: i2.c_2,
            secondUpdate: q1.a_2.a_3.a,
            thirdComposer: j0.i_2,
            thirdValue: i2.k_2,
            thirdUpdate: q1.a_2.a_3.b,
            fourthComposer: j0.i_2,
            fourthValue: z2_2,
            fourthUpdate: q1.a_2.a_3.e,
            updaterComposer: j0.i_2
        ): p2_2<*> {
            // Each value is applied with its own composer in the order given. c() is then called
            // on the first composer only, and the result wraps updaterComposer.
            i3_2.b(composer, firstValue, firstUpdate)
            i3_2.b(secondComposer, secondValue, secondUpdate)
            i3_2.b(thirdComposer, thirdValue, thirdUpdate)
            i3_2.b(fourthComposer, fourthValue, fourthUpdate)
            composer.c()
            return p2_2<Any?>(updaterComposer)
        }

        @JvmStatic
        fun buildString(numOfEndSpaceChars: Int, str: String): String =
            StringBuilder(numOfEndSpaceChars).append(str).toString()

        @JvmStatic
        fun appendIntAndChar(stringBuilder: StringBuilder, i: Int, c: Char): String {
            // The caller's builder is changed and its whole content returned: "x" with 5 and ';'
            // gives "x5;".
            stringBuilder.append(i)
            stringBuilder.append(c)
            return stringBuilder.toString()
        }

        @JvmStatic
        fun formatArgs(objArr: Array<Any?>, size: Int, format: String, expression: String): String =
            String.format(format, *Arrays.copyOf(objArr, size))

        @JvmStatic
        fun logValue(prefix: String, value: Int, tag: String) {
            com.applovin.exoplayer2.l.q_2.c(tag, StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun interpolate(f: Float, f2: Float, f3: Float, f4: Float): Float =
            ((f - f2) * f3) + f4

        @JvmStatic
        fun mixFloatBits(value: Float, offset: Int, multiplier: Int): Int =
            (java.lang.Float.floatToIntBits(value) + offset) * multiplier

        @JvmStatic
        fun sum(first: Int, second: Int, third: Int, fourth: Int): Int =
            first + second + third + fourth

        @JvmStatic
        fun applyToSum(first: Int, second: Int, third: Int, operation: kp.o_2, extra: Int): Int =
            operation.k(first + second + third, extra)

        @JvmStatic
        fun throwNullPointer(value: Any?, first: Int, second: Int, third: Int) {
            throw NullPointerException()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            if (task.isSuccessful) {
                // On success the result is logged with the format string; on failure the exception
                // is handed to d().
                ss.a_2.a("TAG").b("onActivate: %s", task.result)
            } else {
                ss.a_2.a("TAG").a(task.exception)
            }
        } else {
            ss.a_2.a("TAG").d(task.exception)
        }
    }
}
