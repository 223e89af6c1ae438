/*
 * Shows a station's image, loaded asynchronously through Coil from the model's image data. The
 * image is requested at its original size and cross-faded in once loaded.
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

internal class StationImageContent(
    private val location: ParkingModel
): @Composable () -> Unit {
    @Composable
    override fun invoke() {

        val context = LocalContext.current
        // The default icon serves as both the placeholder while loading and the image shown when
        // loading fails. The content description is the same fixed string for every station.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(this.location.image)
                    .size(Size.ORIGINAL)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(id = R.drawable.icons_default),
                error = painterResource(id = R.drawable.icons_default)
            ),
            contentDescription = stringResource(id = R.string.image_default_content_description)
        )
    }
}
