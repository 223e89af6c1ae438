/*
 * Forwards every string it is given, as is, to the view model's updateRuc.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private class UpdateRucReference(private val viewModel: WalletRechargeViewModel) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        viewModel.updateRuc(p1)
    }
}
