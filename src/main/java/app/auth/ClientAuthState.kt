/*
 * Keeps one untyped state whose type is fixed by the constructor used, and the members that read
 * it cast it back, so a mismatched cast throws. register and getFloat share the map made by the
 * Int constructor, c sends state as the client secret, a uses it as exponentiation parameters, and
 * the byte-array constructor stores keys only after checking their count and lengths.
 */
package app.auth

import com.cardinalcommerce.crypto.h_2
import com.paypal.openid.ClientAuthentication
import er.y_2
import java.math.BigInteger

class ClientAuthState : ClientAuthentication, org.bouncycastle.crypto.b_2

{
    @JvmField
    var state: Any? = null

    constructor(everythingAsData: Int) {
        // Value 3 leaves state null, which register and getFloat cannot use; any other value gives
        // them an empty HashMap.
        state = when (everythingAsData) {
            3 -> null
            else -> HashMap<Any?, Any?>()
        }
    }

    constructor() {
        state = kotlin.jvm.internal.m_2.R(15)
    }

    override fun a(): h_2 {
        val dHKeyGeneratorHelper: BigInteger = pp.d_2.a
        val dHParams: vp.d_2 = state as vp.d_2
        val params: vp.h_2 = dHParams.c
        val generatePrivateKey: BigInteger = pp.d_2.a(dHParams.a, params)
        // Raises params.c to the generated exponent modulo params.d and returns that value
        // alongside the exponent, both bound to params.
        return h_2(vp.j_2(params.c.modPow(generatePrivateKey, params.d), params), vp.i_2(generatePrivateKey, params))
    }

    override fun c(clientId: String?): Map<String, String> {
        val map = android.support.v4.media.session.ResolverKeyHelpers.mapOf(
            "client_id",
            clientId,
        )
        map.put("client_secret", state as String?)
        return map
    }

    override fun b(clientId: String?): Map<String, String>? {
        return null
    }

    fun register(referenceQueue: Class<*>?, waiterThreadSettings: wi.a_2?) {
        (state as MutableMap<Any?, Any?>).put(referenceQueue, waiterThreadSettings)
    }

    // An inner entry of [2.5, 7.0] yields 2.5, while a missing outer or inner key, a null inner
    // map or an empty array yields NaN.
    fun getFloat(referenceQueue: Any?, publicKeyQuickRef: String?): Float {
        val doubleStrokesMap: HashMap<Any?, Any?> = state as HashMap<Any?, Any?>
        if (!doubleStrokesMap.containsKey(referenceQueue)) {
            return Float.NaN
        }
        val doubleStrokesMap2 = doubleStrokesMap[referenceQueue] as HashMap<String?, *>?
        return if (doubleStrokesMap2 == null || !doubleStrokesMap2.containsKey(
                publicKeyQuickRef,
            )
        ) {
            Float.NaN
        } else ((doubleStrokesMap2[publicKeyQuickRef] as FloatArray?) ?: FloatArray(0))
            .getOrElse(0) {
                Float.NaN
            }
    }

    constructor(parameters: er.m_2?, publicKey: Array<ByteArray?>?) {
        if (parameters == null) throw NullPointerException("params == null")
        val invalid = publicKey!!.any { it == null }
        if (invalid) throw NullPointerException("publicKey byte array == null")
        // With parameters.c of 2 and parameters.a of 3, publicKey must be exactly two non-null
        // arrays of three bytes each.
        if (publicKey.size != parameters.c) throw IllegalArgumentException("wrong publicKey size")
        for (i in publicKey.indices) {
            if (publicKey[i]!!.size != parameters.a) throw IllegalArgumentException("wrong publicKey format")
        }
        state = y_2.c(publicKey)
    }
}
