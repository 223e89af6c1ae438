/*
 * A () -> Unit that releases the pay lock on the given SelrinixSdkPaymentGuard.
 */
package pe.jaltavex.portales.features.reservas.ui

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentGuard

internal class DoPayReleaseLock(private val guard: SelrinixSdkPaymentGuard) : () -> Unit {
    override fun invoke() {
        guard.releasePayLock()
    }
}
