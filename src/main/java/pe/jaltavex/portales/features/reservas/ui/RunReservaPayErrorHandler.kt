package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel

/**
 * Maps a pay flow failure to the UI: e reaches showError only when suppressErrorDialog is false
 * and userFacingErrorMessage is null.
 */
internal class RunReservaPayErrorHandler(
    private val suppressErrorDialog: Boolean,
    private val viewModel: ReservaViewModel,
    private val userFacingErrorMessage: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<ReservaTransactionModel>>, e: Throwable) {
        // Only the generic case opens the error dialog; the others just stop the loading indicator
        when {
            suppressErrorDialog -> viewModel.loadingOff()
            userFacingErrorMessage != null -> viewModel.loadingOff()
            else -> viewModel.showError(e)
        }
    }
}
