/*
 * Hands each Web20 settings result to the view model and then clears the settings loading flag.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

class Web20SettingsCollector(private val viewModel: SoatNewViewModel) : FlowCollector<Resource<Web20ConfigModel>> {
    override suspend fun emit(value: Resource<Web20ConfigModel>) {
        viewModel.successWeb20Settings(value)
        // The flag is cleared only after successWeb20Settings returns, so it stays true while the
        // result is being applied.
        viewModel._isLoadingWeb20Settings.value = false
    }
}
