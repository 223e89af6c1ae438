/*
 * A () -> Boolean returning SelrinixSdkPaymentGuard.tryAcquirePayLock's result; DoPayReleaseLock
 * performs the matching release.
 */
package pe.jaltavex.portales.features.reservas.ui

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

internal class DoPayTryAcquireLock(private val guard: SelrinixSdkPaymentGuard) : () -> Boolean {
    override fun invoke(): Boolean = guard.tryAcquirePayLock()
}
