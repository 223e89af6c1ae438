/*
 * Fetches location data for a parking item and passes each emitted result to
 * successGetDisponbilidad, tracking progress in locationLoading.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

import kotlinx.coroutines.flow.catch
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

internal suspend fun SubscriptorRegisterViewModel.loadLocation(item: ParkingModel?) {
    // A null item or id returns before the loading flag is set.
    val id = item?.id ?: return
    locationLoading = true
    stationListUseCase.getLocation(id)
        .catch {
            locationLoading = false
        }
        .collect {
            successGetDisponbilidad(it)
        }
}
