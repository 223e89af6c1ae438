/*
 * Supplies a composable lambda that draws the help-circle drawable as an image.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pe.jaltavex.portales.R

/**
 * The painter and the description are both resolved during composition, so they follow the current
 * configuration, such as the locale.
 */
val ComposableSingletonsMisBeneficiosActivosScreen1: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.icons_help_circle),
        contentDescription = stringResource(id = R.string.image_default_content_description)
    )
}
