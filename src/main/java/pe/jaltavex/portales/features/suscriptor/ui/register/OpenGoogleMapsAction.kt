/*
 * Starts Google Maps navigation to a parking location by handing its latitude and longitude, with
 * the context, to DirectionsApi. The coordinates are read only when invoked.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import android.content.Context
import pe.jaltavex.portales.features.stationsMaps.components.DirectionsApi
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

internal class OpenGoogleMapsAction(
    private val context: Context,
    private val location: ParkingModel,
) : () -> Unit {

    override fun invoke() {
        DirectionsApi.openGoogleMapsNavigationToB(
            context = context,
            latitude = location.latitude,
            longitude = location.longitude
        )
    }
}
