/*
 * Draws the parking location's image as a composable lambda, loading it asynchronously with Coil
 * from the model's image field.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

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

internal class DetailsContentParkingImage(private val location: ParkingModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The context is read from the composition because ImageRequest.Builder needs one.
        val context = LocalContext.current
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(location.image)
                    .size(Size.ORIGINAL)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(R.drawable.icons_default),
                error = painterResource(R.drawable.icons_default)
            ),
            contentDescription = stringResource(R.string.image_default_content_description)
        )
    }
}
