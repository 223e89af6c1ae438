/*
 * Turns a Boolean callback into a no-argument action that always passes false.
 */
package pe.jaltavex.portales.features.myCars.ui

class SoatCloseDialogAction(
    private val onClosedDialog: (Boolean) -> Unit,
): () -> Unit {

    override fun invoke() {
        onClosedDialog(false)
    }
}
