/*
 * Supplies a bold white 16sp label lambda for a row scope.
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

/**
 * Uses the same string and size as the Screen3 lambda and differs only in color, so swapping one
 * for the other changes only how the text is colored.
 */
val ComposableSingletonsMisBeneficiosActivosScreen5: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.suscriptor_welcome_label12),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily
    )
}
