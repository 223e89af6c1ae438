/*
 * Passes a gateway message string to the view model to show the user.
 */
package pe.jaltavex.portales.features.soat.ui.register

class ShowGatewayErrorHandler(private val viewModel: SoatNewViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.showGatewayUserFacingError(message)
    }
}
