/*
 * Renders one list row by looking up the CarModel at the given index and handing it, with the
 * delete and query callbacks, to ItemTemplate.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pe.jaltavex.portales.features.myCars.model.CarModel

internal class ItemContent(
    private val items: List<CarModel>,
    private val onDeleteAction: (CarModel) -> Unit,
    private val onQueryAction: (CarModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val model = items[index]
        ItemTemplate(
            model,
            onDeleteAction,
            onQueryAction,
        )
    }
}
