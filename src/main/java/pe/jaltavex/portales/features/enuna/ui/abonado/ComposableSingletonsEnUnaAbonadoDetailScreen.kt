/*
 * Holds two fixed composable lambdas as single shared instances. Each draws one drawable resource
 * as an image labelled with the same default content description string. They fit any slot typed
 * as a composable () -> Unit.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R

internal object `ComposableSingletons$EnUnaAbonadoDetailScreenKt` {
    /**
     * Header image at the full available width and a fixed 45 dp height, scaled by Image's default
     * content scaling.
     */
    internal val `lambda-1`: @Composable (() -> Unit) =
        {
            Image(
                painter = painterResource(R.drawable.header_enuna),
                contentDescription = stringResource(R.string.image_default_content_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            )
        }

    /**
     * Help icon shown at its painter's intrinsic size, since no modifier is given.
     */
    internal val `lambda-2`: @Composable (() -> Unit) =
        {
            Image(
                painter = painterResource(R.drawable.icons_help_circle),
                contentDescription = stringResource(R.string.image_default_content_description)
            )
        }
}
