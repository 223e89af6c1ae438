/*
 * Dismiss action for a time picker that only forwards to its callback.
 */
package pe.jaltavex.portales.features.reservas.ui

private class TimePickerDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
