/*
 * Forwards a policy checkbox's new checked value to HomeViewModel.updateCheckedPolicy.
 */
package pe.jaltavex.portales.features.home.ui

internal class CheckedPolicyUpdater(private val viewModel: HomeViewModel) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.updateCheckedPolicy(checked)
    }
}
