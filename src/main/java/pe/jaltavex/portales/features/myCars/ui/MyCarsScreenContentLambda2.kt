/*
 * A shared CarModel callback that ignores its argument and does nothing.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal object MyCarsScreenContentLambda2 : (CarModel) -> Unit {
    override fun invoke(it: CarModel) {}
}
