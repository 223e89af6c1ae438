/*
 * Callback that sets the shared showDesafiliacionPopup state to true; it never resets it.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState

internal class ShowDesafiliacionPopupOpen(
    private val showDesafiliacionPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDesafiliacionPopup.value = true
    }
}
