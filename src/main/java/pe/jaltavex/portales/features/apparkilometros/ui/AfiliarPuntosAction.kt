package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

internal class AfiliarPuntosAction(
    private val viewModel: ApparkilometrosViewModel,
    private val showSecondPopup: MutableState<Boolean>
) : () -> Unit {
    /**
     * Both steps run on every call, so repeated taps request the affiliation again.
     */
    override fun invoke() {
        // Ocultar el popup de verificación primero
        showSecondPopup.value = false
        // Luego dispara la afiliación
        viewModel.setAfiliarPuntos()
    }
}
