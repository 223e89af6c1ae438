/*
 * A shared CarModel callback whose body does nothing with its argument.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal object ItemTemplateLambda1 : (CarModel) -> Unit {
    override fun invoke(it: CarModel) {}
}
