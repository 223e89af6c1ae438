/*
 * Draws a blue vertical line through the horizontal center of the canvas, with a stroke as wide as
 * the canvas, so the line covers the whole area.
 */
package pe.jaltavex.portales.features.soat.ui.query

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object ApparkaSoatTextCanvasLine : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        canvas.drawLine(
            color = Color.Blue,
            start = Offset(canvas.size.width / 2, 0f),
            end = Offset(canvas.size.width / 2, canvas.size.height),
            strokeWidth = canvas.size.width,
        )
    }
}
