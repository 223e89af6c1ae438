/*
 * Forwards every Resource list a flow emits, unchanged, to the view model's loadProvincesSuccess
 * handler.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

/**
 * Collector: pure delegation to [SoatNewViewModel.loadProvincesSuccess].
 */
class LoadProvincesCollector(private val model: SoatNewViewModel) : FlowCollector<Resource<List<ItemModel>>> {
    override suspend fun emit(
        value: Resource<List<ItemModel>>
    ) {
        // Nothing is filtered or mapped; each Resource state reaches the handler as emitted.
        model.loadProvincesSuccess.invoke(value)
    }
}
