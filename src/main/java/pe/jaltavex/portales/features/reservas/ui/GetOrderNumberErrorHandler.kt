/*
 * Reports an order-number flow failure through ReservaViewModel.showError; the collector is
 * unused, so nothing is emitted afterwards.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource

internal class GetOrderNumberErrorHandler(private val viewModel: ReservaViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Resource<String>>, e: Throwable) {
        viewModel.showError(e)
    }
}
