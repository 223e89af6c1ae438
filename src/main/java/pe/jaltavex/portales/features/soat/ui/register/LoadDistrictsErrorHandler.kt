/*
 * Failure callback for district loading that takes the collector and a Throwable, reports the
 * error through the view model's showError, and emits nothing to the collector.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

class LoadDistrictsErrorHandler(private val viewModel: SoatNewViewModel) :
    suspend (FlowCollector<Resource<List<ItemModel>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<ItemModel>>>, error: Throwable) {
        viewModel.showError(error)
    }
}
