/*
 * When a document type is selected, this first clears the stored document number, so a number
 * typed for the previous type is not kept. It then records the selected item's id.
 */
package pe.jaltavex.portales.features.registerUser.ui

internal class DocumentTypeSelectedHandler(
    private val viewModel: RegisterEmailViewModel
) : (pe.jaltavex.portales.components.ItemModel) -> Unit {
    override fun invoke(it: pe.jaltavex.portales.components.ItemModel) {
        viewModel.updateNroDocumento("")
        viewModel.updateDocumentType(it.id)
    }
}
