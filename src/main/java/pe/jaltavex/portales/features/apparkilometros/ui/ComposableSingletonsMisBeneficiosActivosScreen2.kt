/*
 * Supplies a bold white 16sp label lambda that must run with a RowScope receiver.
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
 * The text is read from the string resource on each composition. It uses the theme's
 * defaultFontFamily, as the other labels here do.
 */
val ComposableSingletonsMisBeneficiosActivosScreen2: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.suscriptor_welcome_label10),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily
    )
}
