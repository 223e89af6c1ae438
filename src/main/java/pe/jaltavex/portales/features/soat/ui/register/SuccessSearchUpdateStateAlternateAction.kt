package pe.jaltavex.portales.features.soat.ui.register

/**
 * Second callback used by `successSearch`: marks the search as no longer loading.
 */
internal class SuccessSearchUpdateStateAlternateAction(private val model: SoatNewViewModel) : () -> Unit {
    override fun invoke() {
        // Same effect as SuccessSearchUpdateStateAction; serves the second successSearch callback.
        model.updateState(false)
    }
}
