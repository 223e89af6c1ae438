/*
 * Forwards each value emitted by a customer SOAT flow, whatever its Resource state, to the view
 * model's successUpdateClienteSoat without changing it.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel

class GotoPaymentCollector(private val viewModel: SoatNewViewModel) : FlowCollector<Resource<CustomerSoatModel>> {
    override suspend fun emit(value: Resource<CustomerSoatModel>) {
        viewModel.successUpdateClienteSoat(value)
    }
}
