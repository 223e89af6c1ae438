/*
 * Forwards a plate row's delete action to the view model, passing the tapped plate unchanged.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import pe.jaltavex.portales.features.enuna.model.eventual.PlacaModel

internal class OtrosDeleteItemHandler(
    private val viewModel: EnUnaEventualViewModel,
) : (PlacaModel) -> Unit {

    override fun invoke(value: PlacaModel) {
        viewModel.deleteItem(value)
    }

}
