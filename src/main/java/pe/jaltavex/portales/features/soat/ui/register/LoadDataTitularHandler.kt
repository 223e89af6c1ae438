/*
 * Receives the roads and departments results together and hands each to its own view model loader,
 * roads first.
 */
package pe.jaltavex.portales.features.soat.ui.register

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource

class LoadDataTitularHandler(private val viewModel: SoatNewViewModel) :
    suspend (Resource<List<ItemModel>>, Resource<List<ItemModel>>) -> Unit {
    override suspend fun invoke(roads: Resource<List<ItemModel>>, departments: Resource<List<ItemModel>>) {
        viewModel.loadRoadsSuccess(roads)
        viewModel.loadDepartmentsSuccess(departments)
        // Runs last, so loading is switched off only after both lists have been passed on.
        viewModel.loadingOff()
    }
}
