/*
 * Result handler for the payment launcher: it asks the view model to turn the returned
 * ResponseModel, which may be null, into UI arguments, then either saves them or switches loading
 * off.
 */
package pe.jaltavex.portales.features.cards.ui

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.SelrinixSdkPaymentUiArgs
import pe.jaltavex.portales.features.shared.web20.ResponseModel

internal class LauncherCallback(
    private val viewModel: CardViewModel
) : (ResponseModel?) -> Unit {
    override fun invoke(model: ResponseModel?) {
        try {
            val ui: SelrinixSdkPaymentUiArgs? = viewModel.selrinixPaymentUiArgs(model)
            // A null from selrinixPaymentUiArgs means nothing to save, so only loadingOff is
            // called.
            if (ui != null) {
                viewModel.save(ui.sdkJsonForBackend, ui.suppressErrorDialog, ui.userFacingGatewayMessage)
            } else {
                viewModel.loadingOff()
            }
        } catch (t: Exception) {
            // The report carries its own tag, plus the model's setPagar response and result code
            // when the model is non-null, otherwise nulls.
            viewModel.save(
                SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                    "cards_selrinix_launcher_callback",
                    t,
                    model?.sdkResponseForSetPagar(),
                    model?.resultCode,
                ),
                true,
            )
        }
    }
}
