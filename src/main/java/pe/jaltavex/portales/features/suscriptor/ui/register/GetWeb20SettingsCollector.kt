/*
 * Collects the Web20 settings flow, handing each Resource to successWeb20Settings and then
 * clearing the view model's loading flag.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

private class GetWeb20SettingsCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<Web20ConfigModel>> {
    override suspend fun emit(value: Resource<Web20ConfigModel>) {
        viewModel.successWeb20Settings(value)
        // Runs after the handler, so loading stays true while that handler executes.
        viewModel._isLoadingWeb20Settings.value = false
    }
}
