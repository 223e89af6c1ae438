/*
 * Fills a lazy list with one read-only history row per usage entry, with thin dividers between
 * rows. It is passed where a LazyListScope block is expected, and its rows take no clicks, so the
 * output depends only on the list given at construction.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.ui.theme.apparka_color4

internal class HistorialUsoLazyContent(
    private val historialUso: List<HistorialUsoItem>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.itemsIndexed(historialUso) { index, it ->
            FilaHistorialUso(
                nombre = it.nombre,
                esFechaUso = it.esFechaUso,
                fecha = it.fecha,
                ubicacion = it.ubicacion
            )
            // Only indices below lastIndex get a divider, so none follows the final row.
            if (index < historialUso.lastIndex) {
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    thickness = 1.dp,
                    color = apparka_color4.copy(alpha = 0.3f)
                )
            }
        }
    }
}
