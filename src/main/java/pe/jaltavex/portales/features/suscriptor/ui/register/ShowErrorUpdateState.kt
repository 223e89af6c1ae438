/*
 * Callable object that passes false to the register view model's updateState when invoked.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

internal class ShowErrorUpdateState(
    private val model : SubscriptorRegisterViewModel
) : () -> Unit {
    override fun invoke() {
        model.updateState(false)
    }
}
