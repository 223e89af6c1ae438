/*
 * Defines a composable lambda that runs in a RowScope, such as a button's content slot, and draws
 * a single styled welcome label.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.ui.theme.defaultFontFamily

// Button content: bold white welcome label
internal val lambda7: @Composable RowScope.() -> Unit = @Composable {
    // The label is read from string resources during composition, so it follows the current
    // locale; the explicit white colour overrides the surrounding content colour.
    Text(
        text = stringResource(id = R.string.suscriptor_welcome_label12),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily
    )
}
