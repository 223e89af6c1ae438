/*
 * Relays each emitted order number Resource to the view model's getOrderNumberOK, which handles
 * every Resource state.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource

class OrderNumberCollector(private val viewModel: SoatNewViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        viewModel.getOrderNumberOK(value)
    }
}
