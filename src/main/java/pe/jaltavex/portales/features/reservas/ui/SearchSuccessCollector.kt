/*
 * Passes every Resource<ReservaModel> the flow emits straight to ReservaViewModel.successSearch,
 * one at a time, as a named collector.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.reservas.model.ReservaModel

internal class SearchSuccessCollector(
    private val viewModel: ReservaViewModel,
) : FlowCollector<Resource<ReservaModel>> {
    override suspend fun emit(value: Resource<ReservaModel>) {
        viewModel.successSearch(value)
    }
}
