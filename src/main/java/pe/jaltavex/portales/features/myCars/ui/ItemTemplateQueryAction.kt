/*
 * Binds one CarModel to the query callback, giving a no-argument action that passes it on.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal class ItemTemplateQueryAction(
    private val onQueryAction: (CarModel) -> Unit,
    private val model: CarModel,
) : () -> Unit {
    override fun invoke() {
        onQueryAction(model)
    }
}
