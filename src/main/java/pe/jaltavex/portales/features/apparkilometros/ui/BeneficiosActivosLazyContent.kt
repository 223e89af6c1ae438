/*
 * Fills a lazy list with one row per active benefit, separated by dividers, and routes each row's
 * click into state owned by the caller. The class is passed where a LazyListScope block is
 * expected. Clicks only write into the shared MutableState holders, and in one case ask the view
 * model to load parking lots, leaving the screen to react to those changes.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.ui.theme.apparka_color4

internal class BeneficiosActivosLazyContent(
    private val beneficiosActivos: List<BeneficioActivoItem>,
    private val viewModel: MisBeneficiosActivosViewModel,
    private val beneficioSeleccionado: MutableState<BeneficioActivoItem?>,
    private val recargarBeneficiosAlCerrarPopupCodigo: MutableState<Boolean>,
    private val codigoPopupNombre: MutableState<String>,
    private val codigoPopupFecha: MutableState<String>,
    private val codigoPopupPlaya: MutableState<String>,
    private val codigoPopupCodigo: MutableState<String>,
    private val showPopupCodigo: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.itemsIndexed(beneficiosActivos) { index, it ->
            FilaBeneficioActivo(
                nombre = it.nombre,
                fechaCanje = it.fechaCanje,
                fechaVencimiento = it.fechaVencimiento,
                onClick = {
                    when {
                        // Rows whose esInterno is anything but 1 only become the selection; what
                        // happens next is left to whoever observes beneficioSeleccionado.
                        it.esInterno != 1 -> beneficioSeleccionado.value = it
                        // Internal benefit without a parking lot yet: load the lots to choose from
                        it.idPlaya == null -> {
                            viewModel.loadListarBeneficioPlaya(it.idBeneficio)
                            beneficioSeleccionado.value = it
                        }
                        // Internal benefit already tied to a parking lot: show its code
                        else -> {
                            // Unlike the other two branches, this path clears the selection, so
                            // only the popup fields and flag describe the clicked row.
                            beneficioSeleccionado.value = null
                            // A popup opened from this row is marked as not needing a benefits
                            // reload when it closes.
                            recargarBeneficiosAlCerrarPopupCodigo.value = false
                            codigoPopupNombre.value = it.nombre
                            codigoPopupFecha.value = it.fechaVencimiento
                            // A missing parking lot name is shown as an empty string rather than
                            // null.
                            codigoPopupPlaya.value = it.playa.orEmpty()
                            codigoPopupCodigo.value = it.codigo
                            // The visibility flag is set last, after every popup field has been
                            // written.
                            showPopupCodigo.value = true
                        }
                    }
                }
            )
            // Dividers go only between rows: with 3 items, indices 0 and 1 get one and index 2
            // (lastIndex) does not, and an empty list draws nothing.
            if (index < beneficiosActivos.lastIndex) {
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp),
                    thickness = 1.dp,
                    color = apparka_color4.copy(alpha = 0.3f)
                )
            }
        }
    }
}
