package pe.jaltavex.portales.features.soat.ui.register

/**
 * Callback used by `successSearch`: marks the search as no longer loading.
 */
internal class SuccessSearchUpdateStateAction(private val model: SoatNewViewModel) : () -> Unit {
    override fun invoke() {
        // Ends the loading state once the search result has been handled.
        model.updateState(false)
    }
}
