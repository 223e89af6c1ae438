/*
 * Passes the given CarModel straight to the view model's deleteMyCar, returning nothing.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal class DeleteCarLambda(private val viewModel: MyCarsViewModel) : (CarModel) -> Unit {
    override fun invoke(carModel: CarModel) {
        viewModel.deleteMyCar(carModel)
    }
}
