/*
 * Handles the launcher's result. The view model turns the response into payment arguments, which
 * go to doPay, and when there are no arguments only the loading state ends. Exceptions are
 * reported to the backend together with the raw response details.
 */
package pe.jaltavex.portales.features.reservas.ui

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.ResponseModel

internal class SelrinixLauncherCallback(private val viewModel: ReservaViewModel) : (ResponseModel?) -> Unit {
    override fun invoke(it: ResponseModel?) {
        try {
            val args = viewModel.selrinixPaymentUiArgs(it)
            if (args != null) {
                viewModel.doPay(
                    args.sdkJsonForBackend,
                    args.suppressErrorDialog,
                    args.userFacingGatewayMessage,
                )
            } else {
                // Null arguments skip doPay entirely and only turn the loading state off.
                viewModel.loadingOff()
            }
        } catch (e: Exception) {
            // The ?. calls pass null for the SDK text and result code when the response is null,
            // so this error path does not throw on it.
            viewModel.doPay(
                SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                    "reserva_selrinix_launcher_callback",
                    e,
                    it?.sdkResponseForSetPagar(),
                    it?.resultCode
                ),
                true
            )
        }
    }
}
