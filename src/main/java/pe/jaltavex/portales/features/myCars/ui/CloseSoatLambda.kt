/*
 * Ignores its Boolean argument and always calls the view model's onCloseSoatDialog.
 */
package pe.jaltavex.portales.features.myCars.ui

internal class CloseSoatLambda(
    private val viewModel: MyCarsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onCloseSoatDialog()
    }
}
