/*
 * Replaces only the places list in uiPlacesState, whatever the Resource subtype; its data must be
 * non-null.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

internal fun SubscriptorRegisterViewModel.onPuntos(resource: Resource<List<ParkingModel>>) {
    _uiPlacesState.value = uiPlacesState.value.copy(
        data = resource.data!!
    )
}
