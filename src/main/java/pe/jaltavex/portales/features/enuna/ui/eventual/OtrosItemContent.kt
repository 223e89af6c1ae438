/*
 * Composes the row at a given index of the plate list as a PlateContent. It wires the row's
 * delete, saved-change and checked-change callbacks to the view model and to the shared
 * playas-visibility state.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

internal class OtrosItemContent(
    private val items: List<PlacaModel>,
    private val viewModel: EnUnaEventualViewModel,
    private val showPlayas: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items.
        val item = items[index]
        // New handler instances are built on every composition of the row.
        PlateContent(
            placaModel = item,
            onDeleteClick = OtrosDeleteItemHandler(viewModel),
            index = index,
            onSavedChanges = OtrosPlacaSelectedHandler(viewModel, showPlayas),
            onCheckedChanged = OtrosPlacaSelectedWithExceptionHandler(
                viewModel,
                showPlayas,
            ),
        )
    }

}
