/*
 * Holds one composable lambda that draws the help-circle drawable as an Image. The image is
 * labelled with the default content-description string, and the lambda is kept in an object-level
 * val so it is built only once.
 */
package pe.jaltavex.portales.features.suscriptor.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pe.jaltavex.portales.R

internal object `ComposableSingletons$SuscriptorMenuScreenKt` {

    // Help icon shown in the suscriptor menu screen
    internal val `lambda-1`: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.icons_help_circle),
            stringResource(R.string.image_default_content_description)
        )
    }
}
