package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel

/**
 * Error branch of the `runSoatBuyWithSdkJson` flow.
 *
 * If [suppressErrorDialog] is set, or a [userFacingErrorMessage] is present,
 * only the loading indicator is turned off; otherwise the error is shown
 * through `model.showError(exception)`.
 */
class RunSoatBuyWithSdkJsonErrorHandler(
    private val suppressErrorDialog: Boolean,
    private val model: SoatNewViewModel,
    private val userFacingErrorMessage: String?
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<PurchaseSoatTransactionModel>>,
        exception: Throwable
    ) {
        // suppressErrorDialog wins even when a message exists. The exception reaches showError
        // only when suppressErrorDialog is false and userFacingErrorMessage is null; otherwise
        // loading is just turned off.
        if (suppressErrorDialog) {
            model.loadingOff()
        } else if (userFacingErrorMessage != null) {
            model.loadingOff()
        } else {
            model.showError(exception)
        }
    }
}
