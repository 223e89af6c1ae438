/*
 * Reports a card-list flow failure by passing the Throwable to ReservaViewModel.showError; the
 * collector is not used, so no fallback value is emitted.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

internal class DoListCardsErrorHandler(private val viewModel: ReservaViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<PaymentTokenModel>>>, e: Throwable) {
        viewModel.showError(e)
    }
}
