/*
 * Handles choosing a place: it runs the cancel callback first, then asks the view model for the
 * place's info by the item's id.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel

class PlaceSelectedAction(private val onCancel: () -> Unit,
                          private val viewModel: SubscriptorRegisterViewModel) : (ParkingModel) -> Unit {
    override fun invoke(item: ParkingModel) {
        onCancel.invoke()
        viewModel.getPlaceInfo(placeId = item.id)
    }
}
