/*
 * Passes each Resource<List<ItemModel>> emitted by a flow to successListTarifas on
 * SubscriptorRegisterViewModel, one call per emission, unchanged.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

private class TarifaAbonadoCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<List<ItemModel>>> {
    override suspend fun emit(value: Resource<List<ItemModel>>) {
        viewModel.successListTarifas(value)
    }
}
