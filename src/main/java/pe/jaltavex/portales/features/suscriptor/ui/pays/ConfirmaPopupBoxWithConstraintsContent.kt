/*
 * Draws the popup's outer card, sized from the constraints of an enclosing BoxWithConstraints,
 * whose maxWidth this extension reads, so it must be called from that scope. The card's body is
 * handed to ConfirmaPopupCardContent with the same accept and dismiss callbacks.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ConfirmaPopupBoxWithConstraintsContent constructor(
    private val onAccepted: () -> Unit,
    private val onDimiss: () -> Unit,
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {

        // Fixed width on wide screens, otherwise 90% of the available width
        val width = if (maxWidth > 500.dp) 400.dp else maxWidth * 0.9f
        // With maxWidth 600.dp the card is 400.dp wide; with 360.dp it is 360 × 0.9 = 324.dp.
        Card(
            modifier = Modifier.width(width),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // with() brings the ColumnScope extension Content into scope, and this@Card passes the
            // Card's column receiver to it.
            with(ConfirmaPopupCardContent(onAccepted, onDimiss)) {
                this@Card.Content()
            }
        }
    }

}
