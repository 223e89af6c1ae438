package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

/**
 * Pure delegation function: handles the "error" branch of a `flow.catch` operator
 * by passing the error to [SoatNewViewModel.showError].
 */
class LoadProvincesErrorHandler(private val model: SoatNewViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<ItemModel>>>,
        e: Throwable
    ) {
        // Only the error reaches showError; nothing is emitted to the collector, so downstream
        // gets no fallback value.
        model.showError.invoke(e)
    }
}
