/*
 * Sets the loading flag to false; it is declared suspend but never suspends.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.MutableState

internal suspend fun stopLoadingSelriNix(loadingSelriNix: MutableState<Boolean>) {
    loadingSelriNix.value = false
}
