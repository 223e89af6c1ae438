/*
 * Holds a single composable lambda that emits nothing, which can serve as empty content.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsEnUnaEventualTicketContentKt {
    internal val lambda_1: @Composable () -> Unit = {}
}
