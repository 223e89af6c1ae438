/*
 * Asks the view model for the payment configuration of the current order number and hands it to
 * the activity-result launcher. Any exception is reported to the backend through doPay.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State

import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest

import pe.jaltavex.portales.features.shared.web20.SelrinixSdkErrorReporter
import pe.jaltavex.portales.features.shared.web20.ResponseModel
import pe.jaltavex.portales.screens.MainViewState

internal suspend fun launchSelrinixPayment(
    viewModel: ReservaViewModel,
    orderNumber: State<MainViewState<String>>,
    launcher: ManagedActivityResultLauncher<ConfigRequest, ResponseModel?>
) {
    try {
        // The cast to String throws on a null or non-String order number, and the catch below
        // reports that failure.
        val response = viewModel.getPaymentConfig(orderNumber.value.data as String)
        // A null configuration launches nothing and reports nothing.
        response?.let { launcher.launch(it) }
    } catch (e: Exception) {
        // SelrinixLauncherCallback passes suppressErrorDialog in this second position, and its
        // error path passes true the same way.
        viewModel.doPay(
            SelrinixSdkErrorReporter.buildSdkResponseForBackend(
                "reserva_selrinix_launch",
                e
            ),
            true
        )
    }
}
