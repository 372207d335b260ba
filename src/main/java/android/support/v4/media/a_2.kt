/*
 * A singleton that groups small static helpers with four callback implementations. The helpers
 * build strings from numbers, write a set's size into a parcel, wrap maps, register a provider
 * algorithm, log indexed messages and compute short integer expressions. The callbacks rebuild a
 * track selection override from a Bundle, return a shared scheduled executor, pass activity
 * results to the login button and receive task completions. The object has no fields, so calls
 * share no state and may come in any order.
 */
package android.support.v4.media

import android.os.Bundle
import android.os.Parcel
import androidx.compose.ui.platform.z2_2
import com.facebook.CallbackManager
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.internal.ads.zzep
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import app.home.CommentsFragment
import codec.AdController2
import codec.ObjectIdentifier
import items.ItemClickHandlerTwo
import io.sentry.n0_2
import io.sentry.y_2
import runtime.DialogCloseListenerFour
import runtime.SlotBinder
import runtime.ScopeEntry
import runtime.BoundHolder
import runtime.ScopeState
import runtime.ScopeOwner
import observers.CommentsObserver
import nodes.NodeFactory.Setters.Setter
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object a_2 : androidx.activity.result.ActivityResultCallback<Any>, Bundleable.Creator<Bundleable>, ComponentFactory<Any>, OnCompleteListener<Any> {
    @JvmStatic
    fun createTimedEntry(unit: TimeUnit, duration: Long, key: String): com.applovin.impl.sdk.c.b_2 {
        // The duration is converted to milliseconds first, so TimeUnit.SECONDS with 3 gives 3000;
        // TimeUnit saturates at Long.MAX_VALUE instead of overflowing.
        return com.applovin.impl.sdk.c.b_2.a(key, unit.toMillis(duration))
    }

    @JvmStatic
    fun createBoundHolder(source: DialogCloseListenerFour, handler: z2_2, setter: Setter, held: DialogCloseListenerFour): BoundHolder<DialogCloseListenerFour> {
        // The source is bound first and then completed, and the returned holder wraps held rather
        // than source.
        SlotBinder.bind(source, handler, setter)
        source.complete()
        return BoundHolder(held)
    }

    @JvmStatic
    fun appendSize(sequence: AdController2, builder: StringBuilder): String {
        // This mutates the caller's builder, so the result keeps its earlier text: "n=" plus a
        // size of 4 gives "n=4".
        builder.append(sequence.size())
        return builder.toString()
    }

    @JvmStatic
    fun newTokenFor(label: String): String {
        // Each call returns a fresh random UUID in the 36-character hyphenated form.
        return UUID.randomUUID().toString()
    }

    @JvmStatic
    fun concatInt(prefix: String, value: Int): String {
        // concatInt("id", 7) gives "id7", and a negative value keeps its sign, as in "id-7".
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatLong(prefix: String, value: Long): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun buildLongString(prefix: String, value: Long, suffix: String): StringBuilder {
        // The builder is returned, not a string, so the caller can keep appending.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun writeSizeAndIterate(set: Set<*>, parcel: Parcel): Iterator<*> {
        // The count is written before any element, so a reader can read it and then that many
        // elements; the caller writes them from the returned iterator.
        parcel.writeInt(set.size)
        return set.iterator()
    }

    @JvmStatic
    fun newSynchronizedMap(): Map<*, *> {
        // Each map call locks on the wrapper, but iteration still needs the caller to synchronize
        // on the map.
        return Collections.synchronizedMap(HashMap<Any, Any>())
    }

    @JvmStatic
    fun putEntry(code: Int, message: String, map: HashMap<String, Any>, key: String) {
        // An existing value under the same key is replaced.
        map[key] = ItemClickHandlerTwo(code, message)
    }

    @JvmStatic
    fun requireNonNulls(owner: ScopeOwner, ownerName: String, state: ScopeState, stateName: String, entry: ScopeEntry, entryName: String) {
        // Kotlin checks the non-null parameters on entry.
    }

    @JvmStatic
    fun logWithIndex(prefix: String, index: Int, tag: String) {
        // With prefix "index " and 3 the message is "index 3".
        Log.g(tag, StringBuilder(prefix).append(index).toString())
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
        // appendAll(b, 2, "x", 3, "]") appends "2x3]".
        builder.append(first).append(separator).append(second).append(suffix)
    }

    @JvmStatic
    fun addAlgorithm(builder: StringBuilder, identifier: ObjectIdentifier, provider: ConfigurableProvider, className: String) {
        // The whole builder content becomes the algorithm key, so any prefix already in it comes
        // before the identifier.
        builder.append(identifier)
        provider.addAlgorithm(builder.toString(), className)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeMapValue(map: Map<String, Any>, key: String, writer: n0_2, name: String, logger: y_2) {
        // The value is null when the key is absent, and the name is always written before the
        // value.
        val value = map[key]
        writer.r(name)
        writer.s(logger, value)
    }

    @JvmStatic
    fun reportWithIndex(prefix: String, index: Int, tag: String) {
        // This builds the same message as logWithIndex but sends it to zzep.zze.
        zzep.zze(tag, StringBuilder(prefix).append(index).toString())
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The index and type default to -1, so a missing key fails the assertion; a missing track
        // array fails at the !! below.
        val groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.f, -1)
        val tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.g)
        val type = bundle.getInt(DefaultTrackSelector.SelectionOverride.h, -1)
        Assertions.a(groupIndex >= 0 && type >= 0)
        return DefaultTrackSelector.SelectionOverride(
                groupIndex,
                tracks!!,
                type)
    }

    @JvmStatic
    fun combineHash(value: Int, multiplier: Int, addend: Int, factor: Int): Int {
        // combineHash(3, 31, 1, 2) is (93 + 1) * 2 = 188; Int overflow wraps silently.
        return (value * multiplier + addend) * factor
    }

    @JvmStatic
    fun computeIndex(first: Int, second: Int, third: Int, observer: CommentsObserver, bound: Int, offset: Int): Int {
        // The offset is added after resolve, so the bound applies only to the sum; inputs 1, 2 and
        // 3 resolve 6.
        return observer.resolve(first + second + third, bound) + offset
    }

    @JvmStatic
    fun scaleHash(value: Long, addend: Int, factor: Int): Int {
        // Long.hashCode folds the high and low halves with xor, so 5L gives 5, plus 1 is 6 and
        // times 31 is 186.
        return (value.hashCode() + addend) * factor
    }

    @JvmStatic
    fun subtractAll(value: Int, first: Int, second: Int, third: Int): Int {
        // subtractAll(10, 1, 2, 3) is 4.
        return value - first - second - third
    }

    override fun a(container: ComponentContainer): Any {
        // The cast throws ClassCastException if the registered value is not a
        // ScheduledExecutorService.
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    override fun onComplete(task: Task<Any>) {
        val state = CommentsFragment.currentState
    }

    override fun onActivityResult(result: Any) {
        // A result of any other type throws ClassCastException here.
        LoginButton.c(result as CallbackManager.ActivityResultParameters)
    }
}
