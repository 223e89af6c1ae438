/*
 * When invoked, starts Waze navigation to the parking location by handing the context, its
 * latitude and its longitude to DirectionsApi, just as the Google Maps action does.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import android.content.Context
import pe.jaltavex.portales.features.stationsMaps.components.DirectionsApi
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

internal class DetailsContentWazeNavigation(
    private val context: Context,
    private val location: ParkingModel,
) : () -> Unit {
    override fun invoke() {
        DirectionsApi.openWazeNavigationToB(context, location.latitude, location.longitude)
    }
}
