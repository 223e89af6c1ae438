/*
 * When the Web20 settings flow ends with a possibly null Throwable, this only clears the settings
 * loading flag, and the error is neither shown nor rethrown.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel

class Web20SettingsErrorHandler(private val viewModel: SoatNewViewModel) :
    suspend (FlowCollector<Resource<Web20ConfigModel>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Web20ConfigModel>>, error: Throwable?) {
        viewModel._isLoadingWeb20Settings.value = false
    }
}
