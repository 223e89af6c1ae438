/*
 * Passes each Boolean it receives straight to the view model's updateInvoceSelected method.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private class UpdateInvoceSelectedReference(private val viewModel: WalletRechargeViewModel) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        viewModel.updateInvoceSelected(p1)
    }
}
