/*
 * Passes each emitted Resource holding the list of payment card tokens to the view model's
 * successListCards, without inspecting or changing it.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

class ListCardsCollector(private val viewModel: SoatNewViewModel) : FlowCollector<Resource<List<PaymentTokenModel>>> {
    override suspend fun emit(value: Resource<List<PaymentTokenModel>>) {
        viewModel.successListCards(value)
    }
}
