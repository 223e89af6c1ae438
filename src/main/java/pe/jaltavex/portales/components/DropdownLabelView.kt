/*
 * Shows the current item's description as a single line that fills the available width, using the
 * theme's apparka_color5 and default font family.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.ui.theme.apparka_color5
import pe.jaltavex.portales.ui.theme.defaultFontFamily

class DropdownLabelView(
    private val defaultValue: ItemModel?
) {
    @Composable
    operator fun invoke() {
        Text(
            text = defaultValue?.description ?: "",
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth(),
            color = apparka_color5,
            fontFamily = defaultFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
