/*
 * Turns each place Resource into a "gps" Location stored in the view model's _currentLocation.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.stationsMaps.model.PlaceModel

private class PlaceInfoCollector(
    private val viewModel: SubscriptorRegisterViewModel,
) : FlowCollector<Resource<PlaceModel>> {
    override suspend fun emit(value: Resource<PlaceModel>) {
        viewModel._currentLocation.value =
            Location("gps").apply {
                // Null data gives 0.0, so an empty Resource stores 0,0 rather than keeping the old
                // location.
                latitude = value.data?.latitude ?: 0.0
                longitude = value.data?.longitude ?: 0.0
            }
    }
}
