/*
 * Provides three fixed composable lambdas: the toolbar header image, the help icon with a generic
 * content description, and a full-width shimmer placeholder box.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pe.jaltavex.portales.R
import pe.jaltavex.portales.components.ApparkaToolbarHeaderImage

internal object `ComposableSingletons$HomeScreenKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        ApparkaToolbarHeaderImage()

    }


    /**
     * Passing a bare Modifier leaves the icon at the painter's intrinsic size within the incoming
     * constraints.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.icons_help), contentDescription = stringResource(
            id = R.string.image_default_content_description), modifier = Modifier)

    }


    /**
     * Height follows width by the ratio, so a 320dp wide slot gives a box about 170dp tall;
     * shimmerEffect is chained after padding, so it acts on the area inset by 0.5dp at the end.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Box(modifier = Modifier
            .then(Modifier
                .fillMaxWidth()
                .aspectRatio(
                    ratio = 1.882353F
                )
                .padding(
                    start = 0.dp,
                    end = 0.5.dp
                ))
            .shimmerEffect()
       )

    }
}
