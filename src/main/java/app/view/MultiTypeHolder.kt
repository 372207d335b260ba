/*
 * Stores one untyped holder whose type is fixed by the constructor, and each member casts it back
 * to what it needs: Resources for b, the 256-row table that c builds and e reads, a yj.l_2 for d,
 * a nullable SecureRandom for a, and a ByteArrayOutputStream for the write helpers and
 * toByteArray2. A mismatched holder type throws on the cast, and c must run before e.
 */
package app.view

import android.content.res.Resources
import android.os.Looper
import android.view.ViewGroup
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import vp.o1_2
import vp.p1_2

class MultiTypeHolder : w7.c_2, yl.b_2.c_2, org.bouncycastle.crypto.b_2, tp.a_2 {

    @JvmField
    var holder: Any? = null

    constructor(holder: yj.l_2) {
        this.holder = holder
    }

    constructor(holder: ViewGroup) {
        this.holder = holder.getOverlay()
    }

    constructor(holder: Resources) {
        this.holder = holder
    }

    /**
     * Only 6 yields the ByteArrayOutputStream that the write helpers need, and createBuffer passes
     * exactly that.
     */
    constructor(everythingAsData: Int) {
        holder = when (everythingAsData) {
            6 -> ByteArrayOutputStream()
            else -> h3.k_2.a(Looper.getMainLooper())
        }
    }

    constructor()

    override fun b(c7v: k7.v_2?, t: i7.g_2?): k7.v_2? {
        val resources = holder as Resources?
        return c7v?.let {
            r7.e_2(resources, it)
        }
    }

    // Builds the 256-entry multiplication table for the key; skipped when the key is unchanged.
    override fun c(h: LongArray) {
        var h = h
        var table = holder as Array<LongArray>?
        if (table == null) {
            table = Array(256) { LongArray(2) }
            holder = table
        } else if ((h[0] xor table[1][0] or (h[1] xor table[1][1])) == 0L) return
        table[1][0] = h[0]
        table[1][1] = h[1]
        h = table[1]
        // Row 1 holds the key, each even row 2k is row k shifted left one bit across the (high
        // [1], low [0]) pair with 0x87 xored into the low word when a bit falls off the top, and
        // each odd row is the row before it xor row 1, so row 6 is row 3 doubled and row 0 stays
        // zero.
        for (i in 2..255 step 2) {
            val step: LongArray = table[i shr 1]
            val step1: LongArray = table[i]
            val h0 = step[0]
            val h1 = step[1]
            val mask = -(h1 ushr 63) and 0x87L
            step1[0] = (h0 shl 1) xor mask
            step1[1] = (h1 shl 1) or (h0 ushr 63)
            val next = table[i + 1]
            next[0] = h[0] xor step1[0]
            next[1] = h[1] xor step1[1]
        }
    }

    override fun d(classDescriptor: Any): Iterable<mk.f_2> {
        val owner = holder as yj.l_2
        return (classDescriptor as zj.e_2).i().f()
            .mapNotNull { (it.K0().l()?.a() as? zj.e_2)?.let { c -> owner.f(c) } }
    }

    override fun e(z: LongArray) {
        val table = holder as Array<LongArray>
        val m = LongArray(2)
        var step: LongArray = table[z[1].ushr(56).toInt() and 0xFF]
        m[0] = step[0]
        m[1] = step[1]
        // Works through the 16 bytes of z from the top byte of z[1] down to the low byte of z[0],
        // each round shifting the accumulator left 8 bits, folding the byte pushed out of m[1]
        // back into m[0] with xors at shifts 0, 1, 2 and 7 (together 0x87, as in c), then xoring
        // in the table row for the next byte.
        for (i in 14 downTo 0) {
            val h0 = m[0]
            val h1 = m[1]
            val reduced = h1 ushr 56

            //Reduce(m)
            m[0] = h0 shl 8 xor reduced xor (reduced shl 1) xor (reduced shl 2) xor (reduced shl 7)
            m[1] = h1 shl 8 or (h0 ushr 56)
            step = table[z[i ushr 3].ushr((i and 7) shl 3).toInt() and 0xFF]
            m[0] = m[0] xor step[0]
            m[1] = m[1] xor step[1]
        }
        z[0] = m[0]
        z[1] = m[1]
    }

    override fun a(): com.cardinalcommerce.a.h_2 {
        val pairGenerator = o1_2(holder as SecureRandom?)
        val generateKeyPair: p1_2 = pairGenerator.a()
        return com.cardinalcommerce.a.h_2(
            generateKeyPair,
            pairGenerator
        )
    }

    fun toByteArray2(): ByteArray {
        return (holder as ByteArrayOutputStream).toByteArray()
    }

    /**
     * A null key also ends up as a RuntimeException, since the catch takes the
     * NullPointerException too.
     */
    fun writeKey(key: or.d_2?) {
        try {
            (holder as ByteArrayOutputStream).write(key!!.getEncoded())
        } catch (ioe: Exception) {
            throw RuntimeException(ioe.message, ioe)
        }
    }

    fun writeBytes(bytes: ByteArray?) {
        try {
            (holder as ByteArrayOutputStream).write(bytes)
        } catch (ioe: Exception) {
            throw RuntimeException(ioe.message, ioe)
        }
    }

    /**
     * Writes big-endian: 0x01020304 becomes bytes 01 02 03 04, since each write keeps only the low
     * eight bits.
     */
    fun writeInt(i: Int) {
        (holder as ByteArrayOutputStream).write((i ushr 24).toByte().toInt())
        (holder as ByteArrayOutputStream).write((i ushr 16).toByte().toInt())
        (holder as ByteArrayOutputStream).write((i ushr 8).toByte().toInt())
        (holder as ByteArrayOutputStream).write(i.toByte().toInt())
    }

    companion object {
        @JvmStatic
        fun createBuffer(): MultiTypeHolder {
            return MultiTypeHolder(6)
        }
    }
}
