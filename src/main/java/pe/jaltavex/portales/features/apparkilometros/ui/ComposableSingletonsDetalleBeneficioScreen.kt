/*
 * Keeps three composable lambdas in one object so every caller shares a single instance of each:
 * an empty content block and two bold white 18sp labels that need a RowScope receiver.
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

object ComposableSingletonsDetalleBeneficioScreen {
    @JvmField
    val lambda_1: @Composable () -> Unit = ComposableSingletonsDetalleBeneficioScreen1

    @JvmField
    val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.suscriptor_welcome_label12),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = defaultFontFamily
        )
    }

    @JvmField
    val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.canjear_beneficios_canjear),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = defaultFontFamily
        )
    }
}
