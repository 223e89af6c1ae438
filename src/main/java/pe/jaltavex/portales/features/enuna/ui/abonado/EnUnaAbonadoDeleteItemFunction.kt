/*
 * Forwards both integer arguments, in order, to the view model's deleteItem.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EnUnaAbonadoDeleteItemFunction(
    private val viewModel: EnUnaAbonadoViewModel
) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        viewModel.deleteItem(p1, p2)
    }
}
