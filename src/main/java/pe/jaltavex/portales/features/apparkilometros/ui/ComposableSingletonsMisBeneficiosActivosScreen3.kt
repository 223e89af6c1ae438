/*
 * Supplies a bold 16sp label lambda for a row scope, tinted with a theme color instead of white.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.ui.theme.apparka_color19
import pe.jaltavex.portales.ui.theme.defaultFontFamily

/**
 * Shows the same string resource as lambda_2 in the detail screen object, but at 16sp and in
 * apparka_color19 instead of white.
 */
val ComposableSingletonsMisBeneficiosActivosScreen3: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.suscriptor_welcome_label12),
        color = apparka_color19,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = defaultFontFamily
    )
}
