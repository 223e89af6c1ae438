/*
 * Forwards each order-number Resource from the flow to ReservaViewModel.getOrderNumberOK, so every
 * emitted state reaches it, not only success.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource

internal class GetOrderNumberCollector(private val viewModel: ReservaViewModel) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        viewModel.getOrderNumberOK(value)
    }
}
