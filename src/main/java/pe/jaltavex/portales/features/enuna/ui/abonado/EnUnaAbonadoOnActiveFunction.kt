/*
 * Forwards two integers and a flag, in order, to the view model's onActive.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EnUnaAbonadoOnActiveFunction(
    private val viewModel: EnUnaAbonadoViewModel
) : Function3<Int, Int, Boolean, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        viewModel.onActive(p1, p2, p3)
    }
}
