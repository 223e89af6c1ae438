/*
 * Declares a composable lambda with an empty body, which emits nothing when invoked.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.Composable

val ComposableSingletonsDetalleBeneficioScreen1: @Composable () -> Unit = {
}
