/*
 * Another CarModel callback with an empty body that ignores its argument.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal object MyCarsScreenContentLambda3 : (CarModel) -> Unit {
    override fun invoke(it: CarModel) {}
}
