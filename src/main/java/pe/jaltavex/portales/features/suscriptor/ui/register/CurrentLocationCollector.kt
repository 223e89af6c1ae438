/*
 * Forwards each location Resource a flow emits to SubscriptorRegisterViewModel, one call per
 * emission.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource

private class CurrentLocationCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<Location>> {
    override suspend fun emit(value: Resource<Location>) {
        // The Resource is passed as is; nothing is unwrapped or checked here.
        viewModel.successGetLocation(value)
    }
}
