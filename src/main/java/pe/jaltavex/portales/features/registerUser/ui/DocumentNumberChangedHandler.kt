/*
 * Forwards each edited document number, unchanged and unfiltered, to the view model's
 * updateNroDocumento.
 */
package pe.jaltavex.portales.features.registerUser.ui

internal class DocumentNumberChangedHandler(
    private val viewModel: RegisterEmailViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateNroDocumento(it)
    }
}
