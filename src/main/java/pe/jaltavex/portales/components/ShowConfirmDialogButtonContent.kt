/*
 * Draws a button's label as the given text, bold, white, 18sp, in the app's default font family. A
 * plain sp size scales with the user's font size setting.
 */
package pe.jaltavex.portales.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import pe.jaltavex.portales.ui.theme.DefaultFontFamily

@Composable
internal fun RowScope.ShowConfirmDialogButtonContent(
    buttonText: String
) {
    Text(
        text = buttonText,
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = DefaultFontFamily
    )
}
