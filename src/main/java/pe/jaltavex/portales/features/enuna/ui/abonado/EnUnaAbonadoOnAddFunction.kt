/*
 * Forwards an integer and a string, in order, to the view model's onAdd.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EnUnaAbonadoOnAddFunction(
    private val viewModel: EnUnaAbonadoViewModel
) : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        viewModel.onAdd(p1, p2)
    }
}
