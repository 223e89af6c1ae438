package pe.jaltavex.portales.features.soat.ui.register

/**
 * Callback used by `successUpdateClienteSoat`: marks the client update as no longer loading.
 */
internal class SuccessUpdateClienteSoatUpdateStateAction(private val model: SoatNewViewModel) : () -> Unit {
    override fun invoke() {
        // Ends the loading state once the client update result has been handled.
        model.updateState(false)
    }
}
