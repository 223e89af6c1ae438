/*
 * Supplies a content-copy icon lambda tinted with apparka_color2.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pe.jaltavex.portales.R
import pe.jaltavex.portales.ui.theme.apparka_color2

/**
 * Renders the same as the Screen4 lambda. The only difference is the named id argument to
 * stringResource, which resolves the same resource.
 */
val ComposableSingletonsMisBeneficiosActivosScreen6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ContentCopy,
        contentDescription = stringResource(id = R.string.image_default_content_description),
        tint = apparka_color2

    )
}
