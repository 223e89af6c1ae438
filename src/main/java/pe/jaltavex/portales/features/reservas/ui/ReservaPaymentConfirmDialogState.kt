package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Estado inicial del diálogo de confirmación: oculto. */
internal object ReservaPaymentConfirmDialogState : () -> MutableState<Boolean> {
    /**
     * Each call builds a new state, so callers never share one flag.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
