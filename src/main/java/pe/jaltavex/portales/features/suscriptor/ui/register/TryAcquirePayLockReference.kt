package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

/**
 * Binds tryAcquirePayLock of one guard as a zero-argument function; the receiver must be an
 * SelrinixSdkPaymentGuard.
 */
private class TryAcquirePayLockReference(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    SelrinixSdkPaymentGuard::class.java,
    "tryAcquirePayLock",
    "tryAcquirePayLock()Z",
    0,
),
    Function0<Any?> {
    override fun invoke(): Boolean = (receiver as SelrinixSdkPaymentGuard).tryAcquirePayLock()
}
