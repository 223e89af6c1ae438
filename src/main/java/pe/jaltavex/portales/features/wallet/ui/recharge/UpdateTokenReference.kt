/*
 * Forwards the payment token, which may be null, straight to the view model's updateToken without
 * checking it first.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

private class UpdateTokenReference(private val viewModel: WalletRechargeViewModel) : (PaymentTokenModel?) -> Unit {
    override operator fun invoke(p1: PaymentTokenModel?) {
        viewModel.updateToken(p1)
    }
}
