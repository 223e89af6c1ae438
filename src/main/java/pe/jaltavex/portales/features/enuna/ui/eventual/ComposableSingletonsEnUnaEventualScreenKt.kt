/*
 * Holds two composable image blocks as singleton values, a header banner and a help icon, and both
 * use the same default content description string.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R

@Suppress("ktlint")
object ComposableSingletonsEnUnaEventualScreenKt {
    /**
     * The header stretches to the full available width at a fixed 45 dp height.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.header_enuna),
            contentDescription = stringResource(id = R.string.image_default_content_description),
            modifier = Modifier.fillMaxWidth().height(45.dp)
        )
    }

    /**
     * No modifier is given, so the icon keeps the painter's own intrinsic size.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.icons_help_circle),
            contentDescription = stringResource(id = R.string.image_default_content_description)
        )
    }
}
