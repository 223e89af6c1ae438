/*
 * Forwards each Resource carrying a single VehicleManufacturerModel, not a list, to the view
 * model's loadVehicleManufacturersSuccess handler.
 */
package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.VehicleManufacturerModel

/**
 * Collector: pure delegation to [SoatNewViewModel.loadVehicleManufacturersSuccess].
 */
class LoadVehicleManufacturersCollector(private val model: SoatNewViewModel) : FlowCollector<Resource<VehicleManufacturerModel>> {
    override suspend fun emit(
        value: Resource<VehicleManufacturerModel>
    ) {
        // Passed through untouched; no Resource state is filtered here.
        model.loadVehicleManufacturersSuccess.invoke(value)
    }
}
