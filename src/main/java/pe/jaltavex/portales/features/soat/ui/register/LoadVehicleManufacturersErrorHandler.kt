package pe.jaltavex.portales.features.soat.ui.register

import kotlinx.coroutines.flow.FlowCollector
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.VehicleManufacturerModel

/**
 * Pure delegation function: handles the "error" branch of a `flow.catch` operator
 * by passing the error to [SoatNewViewModel.showError].
 */
class LoadVehicleManufacturersErrorHandler(private val model: SoatNewViewModel) {
    /**
     * Typed for a single VehicleManufacturerModel resource, unlike the list-typed handlers, so it
     * cannot be swapped with them.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Resource<VehicleManufacturerModel>>,
        e: Throwable
    ) {
        model.showError.invoke(e)
    }
}
