/*
 * When the order number flow fails, this passes the error to the view model's showError, and the
 * collector receives no further emission.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource

class OrderNumberErrorHandler(private val viewModel: SoatNewViewModel) :
    suspend (FlowCollector<Resource<String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<String>>, error: Throwable) {
        viewModel.showError(error)
    }
}
