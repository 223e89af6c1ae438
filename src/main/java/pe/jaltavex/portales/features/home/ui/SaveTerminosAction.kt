/*
 * Zero-argument action that asks HomeViewModel to save the terms through doSaveTerminos.
 */
package pe.jaltavex.portales.features.home.ui

internal class SaveTerminosAction(private val viewModel: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.doSaveTerminos()
    }
}
