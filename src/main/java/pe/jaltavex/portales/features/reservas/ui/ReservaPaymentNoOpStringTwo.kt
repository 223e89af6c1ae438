/*
 * Second do-nothing (String) -> Unit object, behaving the same as ReservaPaymentNoOpStringOne.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object ReservaPaymentNoOpStringTwo : (String) -> Unit { override fun invoke(it: String) {} }
