/*
 * Adapts a String callback so each message goes to ReservaViewModel.showGatewayUserFacingError.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class DoPayGatewayErrorAction(private val viewModel: ReservaViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.showGatewayUserFacingError(message)
    }
}
