/*
 * Callback for a parking model that ignores its argument and does nothing.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

private object PlaceItemNoOp : (ParkingModel) -> Unit {
    override fun invoke(model: ParkingModel) = Unit
}
