/*
 * Binds releasePayLock of one SelrinixSdkPaymentGuard as a zero-argument function, mirroring
 * TryAcquirePayLockReference for the release side.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

private class ReleasePayLockReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    SelrinixSdkPaymentGuard::class.java,
    "releasePayLock",
    "releasePayLock()V",
    0,
),
    Function0<Any?> {
    /**
     * The receiver must be a SelrinixSdkPaymentGuard or the cast throws.
     */
    override fun invoke() = (receiver as SelrinixSdkPaymentGuard).releasePayLock()
}
