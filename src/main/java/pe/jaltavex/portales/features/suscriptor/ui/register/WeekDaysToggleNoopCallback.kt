/*
 * Callback with no arguments; calling it does nothing and returns Unit.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

private object WeekDaysToggleNoopCallback : () -> Unit {
    override fun invoke() = Unit
}
