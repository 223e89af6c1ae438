/*
 * Wraps viewModel.updateToken as a callback, forwarding each PaymentTokenModel to the view model
 * unchanged.
 */
package pe.jaltavex.portales.features.reservas.ui

import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

internal class TokenUpdater(private val viewModel: ReservaViewModel) : (PaymentTokenModel) -> Unit {
    override fun invoke(it: PaymentTokenModel) {
        viewModel.updateToken(it)
    }
}
