/*
 * Takes the vehicle type and year results as a pair and passes each to its own view model loader,
 * vehicle types first.
 */
package pe.jaltavex.portales.features.soat.ui.register

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

class LoadDataVehiculeHandler(private val viewModel: SoatNewViewModel) :
    suspend (Resource<List<ItemModel>>, Resource<List<ItemModel>>) -> Unit {
    override suspend fun invoke(vehicleTypes: Resource<List<ItemModel>>, years: Resource<List<ItemModel>>) {
        viewModel.loadTipoVehiculoSuccess(vehicleTypes)
        viewModel.loadYearsSuccess(years)
        // Called after both loaders, so the loading indicator stays on until both lists are
        // delivered.
        viewModel.loadingOff()
    }
}
