/*
 * Fills the whole drawing area blue with one vertical line at the center, stroked as wide as the
 * area.
 */
package pe.jaltavex.portales.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ApparkaPlacaTextCanvasLine : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val color = Color.Blue
        val lineWidth = drawScope.size.width

        val start = Offset(lineWidth / 2f, 0f)
        val end = Offset(lineWidth / 2f, drawScope.size.height)

        // Width 4: the line sits at x = 2, so the stroke spans x 0 to 4.
        drawScope.drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = lineWidth
        )
    }
}
