/*
 * Takes a CarModel and asks the view model to query SOAT using only its placa field.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal class SoatQueryLambda(private val viewModel: MyCarsViewModel) : (CarModel) -> Unit {
    override fun invoke(it: CarModel) {
        viewModel.querySoat(it.placa)
    }
}
