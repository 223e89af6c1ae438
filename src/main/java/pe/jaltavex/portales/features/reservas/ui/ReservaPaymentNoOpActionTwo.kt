/*
 * A second empty () -> Unit object that behaves the same as ReservaPaymentNoOpAction.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object ReservaPaymentNoOpActionTwo : () -> Unit { override fun invoke() {} }
