/*
 * String callback that discards its argument and has no side effects.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object ReservaPaymentNoOpStringOne : (String) -> Unit { override fun invoke(it: String) {} }
