/*
 * Takes a collector and a throwable, the shape of a catch action. It passes the throwable to
 * ReservaViewModel.showError and emits no replacement value to the collector.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.reservas.model.ReservaModel

internal class SearchErrorHandler(
    private val viewModel: ReservaViewModel,
) : suspend (FlowCollector<Resource<ReservaModel>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<ReservaModel>>,
        error: Throwable,
    ) {
        viewModel.showError(error)
    }
}
