/*
 * Hands each Resource<String> emission from a flow to getOrderNumberOK on
 * SubscriptorRegisterViewModel, unchanged.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource

private class OrderNumberCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        viewModel.getOrderNumberOK(value)
    }
}
