/*
 * Handles a failed purchase verification by ignoring the throwable, clearing the shared
 * in-progress flag, then resetting the verifier.
 */
package com.appodeal.ads.services.appsflyer.purchasable

import java.util.concurrent.atomic.AtomicBoolean

internal class VerifyFailureCallback(
    private val inProgress: AtomicBoolean,
    private val verifier: PurchaseVerifier
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        inProgress.set(false)
        PurchaseVerifier.resetVerifier(verifier)
    }
}
