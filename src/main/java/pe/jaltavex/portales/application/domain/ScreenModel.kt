/*
 * Holds a width and height measured in Compose density-independent pixels.
 */
package pe.jaltavex.portales.application.domain

import androidx.compose.ui.unit.Dp

data class ScreenModel(
    val width: Dp,
    val height: Dp
)
