/*
 * Forwards a show-balance toggle's new value to HomeViewModel.updateShowBalance.
 */
package pe.jaltavex.portales.features.home.ui

internal class ShowBalanceUpdater(private val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.updateShowBalance(checked)
    }
}
