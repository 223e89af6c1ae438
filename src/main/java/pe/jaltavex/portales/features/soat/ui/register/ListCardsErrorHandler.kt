/*
 * Error callback for the payment card list flow that takes the collector and a Throwable, reports
 * the error through the view model's showError, and emits nothing to the collector.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

class ListCardsErrorHandler(private val viewModel: SoatNewViewModel) :
    suspend (FlowCollector<Resource<List<PaymentTokenModel>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<PaymentTokenModel>>>, error: Throwable) {
        viewModel.showError(error)
    }
}
