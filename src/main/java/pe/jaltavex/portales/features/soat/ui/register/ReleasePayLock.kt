/*
 * Invoking this releases the pay lock held by the given payment guard.
 */
package pe.jaltavex.portales.features.soat.ui.register

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

class ReleasePayLock(private val guard: SelrinixSdkPaymentGuard) : () -> Unit {
    override fun invoke() = guard.releasePayLock()
}
