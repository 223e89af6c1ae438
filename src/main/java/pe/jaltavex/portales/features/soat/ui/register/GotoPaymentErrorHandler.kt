/*
 * Failure handler for a customer SOAT flow that receives the collector and the thrown error,
 * passes the error to the view model's showError, and emits nothing to the collector.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel

class GotoPaymentErrorHandler(private val viewModel: SoatNewViewModel) :
    suspend (FlowCollector<Resource<CustomerSoatModel>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<CustomerSoatModel>>, error: Throwable) {
        viewModel.showError(error)
    }
}
