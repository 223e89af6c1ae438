/*
 * Forwards each emitted districts Resource to the view model's loadDistrictsSuccess with no
 * filtering or transformation.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

class LoadDistrictsCollector(private val viewModel: SoatNewViewModel) : FlowCollector<Resource<List<ItemModel>>> {
    override suspend fun emit(value: Resource<List<ItemModel>>) {
        viewModel.loadDistrictsSuccess(value)
    }
}
