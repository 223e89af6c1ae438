/*
 * Handles the choice of a playa for an active benefit. It clears the selected benefit, which
 * closes the selection. It then fills the code popup's nombre, fecha, playa and codigo states from
 * the item and the chosen model. The view model is asked to assign the playa only when a model was
 * actually passed.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioPlayaModel

private class AsignarBeneficioPlaya(
    private val item: BeneficioActivoItem,
    private val viewModel: MisBeneficiosActivosViewModel,
    private val beneficioSeleccionadoDelegate: MutableState<BeneficioActivoItem?>,
    private val codigoPopupNombreDelegate: MutableState<String>,
    private val codigoPopupFechaDelegate: MutableState<String>,
    private val codigoPopupPlayaDelegate: MutableState<String>,
    private val codigoPopupCodigoDelegate: MutableState<String>
) : (BeneficioPlayaModel?) -> Unit {
    override fun invoke(model: BeneficioPlayaModel?) {
        beneficioSeleccionadoDelegate.value = null
        codigoPopupNombreDelegate.value = item.nombre
        codigoPopupFechaDelegate.value = item.fechaVencimiento
        // A null model leaves the playa field as an empty string, while the other popup fields are
        // still filled from the item.
        codigoPopupPlayaDelegate.value = model?.nombre.orEmpty()
        codigoPopupCodigoDelegate.value = item.codigo
        if (model != null) {
            viewModel.setBeneficioPlayaAsignar(item.idUsuarioBeneficio, model.idPlaya)
        }
    }
}
