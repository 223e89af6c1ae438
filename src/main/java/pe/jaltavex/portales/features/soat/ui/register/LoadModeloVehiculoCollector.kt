/*
 * Forwards every Resource list a flow emits, unchanged, to the view model's
 * loadModeloVehiculoSuccess handler.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

/**
 * Collector: pure delegation to [SoatNewViewModel.loadModeloVehiculoSuccess].
 */
class LoadModeloVehiculoCollector(private val model: SoatNewViewModel) : FlowCollector<Resource<List<ItemModel>>> {
    override suspend fun emit(
        value: Resource<List<ItemModel>>
    ) {
        // No filtering happens here; each Resource state goes through as it arrives.
        model.loadModeloVehiculoSuccess.invoke(value)
    }
}
