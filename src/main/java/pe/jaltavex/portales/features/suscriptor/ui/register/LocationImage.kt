/*
 * Shows a parking location's image, which Coil loads asynchronously from location.image. A default
 * icon appears while the image loads and if the load fails.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import pe.jaltavex.portales.R
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

@Composable
private fun LocationImage(location: ParkingModel) {
    val context = LocalContext.current
    val painter =
        rememberAsyncImagePainter(
            ImageRequest
                .Builder(context)
                .data(location.image)
                .size(Size.ORIGINAL)
                .crossfade(true)
                .build(),
            placeholder = painterResource(R.drawable.icons_default),
            error = painterResource(R.drawable.icons_default)
        )
    Image(
        painter = painter,
        contentDescription = stringResource(R.string.image_default_content_description)
    )
}
