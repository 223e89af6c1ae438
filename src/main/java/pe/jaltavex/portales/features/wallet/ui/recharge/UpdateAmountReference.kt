/*
 * Forwards each amount it receives, unchanged, to the view model's updateAmount.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private class UpdateAmountReference(private val viewModel: WalletRechargeViewModel) : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
        viewModel.updateAmount(p1)
    }
}
