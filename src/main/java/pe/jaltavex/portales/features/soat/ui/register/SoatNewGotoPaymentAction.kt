package pe.jaltavex.portales.features.soat.ui.register

// The returned Job is discarded so the action fits a () -> Unit callback.
internal class SoatNewGotoPaymentAction(private val soatNewViewModel: SoatNewViewModel) :
        (() -> Unit) {
    override fun invoke() {
        soatNewViewModel.gotoPayment()
    }
}
