/*
 * Forwards each Resource of payment tokens that a flow emits to ReservaViewModel.successListCards
 * unchanged, so the view model decides what every state means.
 */
package pe.jaltavex.portales.features.reservas.ui

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

internal class DoListCardsCollector(private val viewModel: ReservaViewModel) : FlowCollector<Resource<List<PaymentTokenModel>>> {
    override suspend fun emit(value: Resource<List<PaymentTokenModel>>) {
        viewModel.successListCards(value)
    }
}
