/*
 * Acts like the saved-change handler on true. A false toggle, however, also calls
 * setActiveException(false, null).
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.runtime.MutableState

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

internal class OtrosPlacaSelectedWithExceptionHandler(
    private val viewModel: EnUnaEventualViewModel,
    private val showPlayas: MutableState<Boolean>,
) : (Boolean, PlacaModel, Int) -> Unit {

    /**
     * The index is forwarded for both true and false, and the plate argument is not read.
     */
    override fun invoke(value: Boolean, _model: PlacaModel, _index: Int) {
        viewModel.updateSelectedItem(_index)
        if (value) {
            viewModel.getPlayas()
            showPlayas.value = true
            viewModel.setActive(true)
        } else {
            viewModel.setActiveException(false, null)
        }
    }

}
