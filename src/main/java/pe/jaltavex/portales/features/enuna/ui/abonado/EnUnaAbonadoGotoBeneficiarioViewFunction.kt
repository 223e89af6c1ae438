/*
 * Passes its single integer argument to the view model's gotoBeneficiarioView.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

internal class EnUnaAbonadoGotoBeneficiarioViewFunction(
    private val viewModel: EnUnaAbonadoViewModel
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.gotoBeneficiarioView(it)
    }
}
