/*
 * Confirm action for the error dialog; it calls the view model's updateState with false.
 */
package pe.jaltavex.portales.features.cards.ui

internal class DismissErrorDialog(
    private val viewModel: CardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState(false)
    }
}
