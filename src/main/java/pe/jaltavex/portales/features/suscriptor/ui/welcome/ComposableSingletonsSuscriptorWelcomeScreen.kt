/*
 * Holds one composable lambda that draws the help-circle icon with the default content
 * description.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * As a top-level value, this single lambda instance is shared by every caller.
 */
internal val lambda1: @Composable (() -> Unit) =  {
            Image(
            painter = painterResource(pe.jaltavex.portales.R.drawable.icons_help_circle),
            contentDescription = stringResource(pe.jaltavex.portales.R.string.image_default_content_description)
            )
        }
