/*
 * Station item callback that accepts a parking model and discards it without effect.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

private object StationItemNoOp : (ParkingModel) -> Unit {
    override fun invoke(model: ParkingModel) = Unit
}
