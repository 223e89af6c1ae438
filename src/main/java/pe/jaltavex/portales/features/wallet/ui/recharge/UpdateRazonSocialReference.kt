/*
 * Passes each string it receives straight to the view model's updateRazonSocial method.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

private class UpdateRazonSocialReference(private val viewModel: WalletRechargeViewModel) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        viewModel.updateRazonSocial(p1)
    }
}
