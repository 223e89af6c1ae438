/*
 * Mirrors a toggle into the parking model and a Compose state holder.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.runtime.MutableState

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

private class ItemTemplateSelectionHandler(
    private val model: EnUnaParkingModel,
    private val isSelectedCheck: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Both get the same value, keeping the model and the checkbox state in step.
        model.isSelected = value
        isSelectedCheck.value = value
    }

}
