/*
 * Forwards a terms checkbox's new checked value to HomeViewModel.updateCheckedTerms.
 */
package pe.jaltavex.portales.features.home.ui

internal class CheckedTermsUpdater(private val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.updateCheckedTerms(checked)
    }
}
