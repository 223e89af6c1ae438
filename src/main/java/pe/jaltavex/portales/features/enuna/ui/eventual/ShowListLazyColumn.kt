/*
 * Registers one lazy-list row per string in keys. Each row is rendered by ShowListItemContent with
 * the grouped map and the selection-mode flag.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.lazy.LazyListScope

import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

internal class ShowListLazyColumn(
    private val keys: List<String>,
    private val groupItems: Map<String, List<EnUnaParkingModel>>,
    private val modeSelecctionPlaya: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // With key null, Compose keys rows by position. Because contentType returns null, all rows
        // share one content type. A fresh ShowListItemContent is built on each row composition.
        scope.items(
            count = keys.size,
            key = null,
            contentType = ShowListItemNoKey(keys),
            itemContent = { index ->
                ShowListItemContent(
                    items = keys,
                    groupItems = groupItems,
                    modeSelecctionPlaya = modeSelecctionPlaya,
                ).invoke(this, index)
            },
        )
    }

}
