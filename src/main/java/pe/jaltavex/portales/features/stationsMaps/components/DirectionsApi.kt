package pe.jaltavex.portales.features.stationsMaps.components

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens directions from the phone's position (A) to a car park (B) by intent: Google Maps' or
 * Waze's route link, which the app opens when it is installed and the browser otherwise.
 */
object DirectionsApi {

    fun openGoogleMapsNavigationToB(context: Context, latitude: Double, longitude: Double) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude&dir_action=navigate")
            )
        )
    }

    fun openWazeNavigationToB(context: Context, latitude: Double, longitude: Double) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://waze.com/ul?ll=$latitude,$longitude&navigate=yes"))
        )
    }
}
