/*
 * Passes each Resource of PaymentTokenModel lists emitted by a flow straight to successListCards
 * on SubscriptorRegisterViewModel.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

private class ListCardsCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<List<PaymentTokenModel>>> {
    override suspend fun emit(value: Resource<List<PaymentTokenModel>>) {
        // No filtering or unwrapping happens here.
        viewModel.successListCards(value)
    }
}
