/*
 * Handles a plate's saved-change toggle by always passing the row index to updateSelectedItem. On
 * true it also loads playas, sets showPlayas to true and calls setActive(true).
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.runtime.MutableState

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

internal class OtrosPlacaSelectedHandler(
    private val viewModel: EnUnaEventualViewModel,
    private val showPlayas: MutableState<Boolean>,
) : (Boolean, PlacaModel, Int) -> Unit {

    /**
     * The plate argument is not read; only the index reaches the view model.
     */
    override fun invoke(value: Boolean, _model: PlacaModel, _index: Int) {
        viewModel.updateSelectedItem(_index)
        if (value) {
            viewModel.getPlayas()
            showPlayas.value = true
            viewModel.setActive(true)
        }
    }

}
