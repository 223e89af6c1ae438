/*
 * Invoking this tries to take the guard's pay lock and returns the guard's boolean result
 * unchanged.
 */
package pe.jaltavex.portales.features.soat.ui.register

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

class TryAcquirePayLock(private val guard: SelrinixSdkPaymentGuard) : () -> Boolean {
    override fun invoke(): Boolean = guard.tryAcquirePayLock()
}
