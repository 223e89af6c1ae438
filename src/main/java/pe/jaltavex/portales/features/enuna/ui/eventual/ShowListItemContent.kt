/*
 * Composes one grouped section per index. The string at that index selects its parking list from
 * groupItems, and both go to ItemTemplate with the selection-mode flag.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

internal class ShowListItemContent(
    private val items: List<String>,
    private val groupItems: Map<String, List<EnUnaParkingModel>>,
    private val modeSelecctionPlaya: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val playaCity = items[index]
        // Map lookup returns null for a missing key, so ItemTemplate can receive null items.
        ItemTemplate(
            distrito = playaCity,
            items = groupItems[playaCity],
            modeSelecctionPlaya = modeSelecctionPlaya,
        )
    }

}
