/*
 * Binds one CarModel to the delete callback, giving a no-argument action that passes it on.
 */
package pe.jaltavex.portales.features.myCars.ui

import pe.jaltavex.portales.features.myCars.model.CarModel

internal class ItemTemplateDeleteAction(
    private val onDeleteAction: (CarModel) -> Unit,
    private val model: CarModel,
) : () -> Unit {
    override fun invoke() {
        onDeleteAction(model)
    }
}
