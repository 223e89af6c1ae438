/*
 * Draws the body of a progress card as a composable that takes a ColumnScope. It lays out a
 * padded, full-width, top-aligned column with three parts: an accumulated-kilometres heading, a
 * ProgressBar, and a closing label from string resources. The model, current progress and bar data
 * are fixed at construction. Showing new values therefore needs a new instance.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.apparkaLabel03Style400
import pe.jaltavex.portales.components.apparkaLabel03Style700
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel
import pe.jaltavex.portales.ui.theme.apparka_color4

internal class UserProgressCardContent(
    private val puntosModel: PuntosModel?,
    private val currentProgress: Int,
    private val progressData: ProgressData
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Uses the model's puntos, or currentProgress when puntosModel?.puntos is null. For
            // example, a null model with currentProgress 120 gives "120 KM acumulados". The suffix
            // is hardcoded, not a string resource.
            val montoText = "${puntosModel?.puntos ?: currentProgress} KM acumulados"
            Text(
                text = montoText,
                style = apparkaLabel03Style700.copy(
                    color = apparka_color4,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily(Font(R.font.inter_18pt_italic))
                )
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The bar gets currentProgress, not the model's puntos, so when a model is present the
            // heading and bar can show different numbers.
            ProgressBar(
                progressData = progressData,
                currentProgress = currentProgress
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.apparkilometros_label06),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = apparkaLabel03Style400.copy(
                    color = apparka_color4
                )
            )
        }
    }
}
