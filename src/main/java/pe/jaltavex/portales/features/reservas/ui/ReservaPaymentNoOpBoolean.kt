/*
 * Boolean callback that ignores its argument, for places that require a (Boolean) -> Unit.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object ReservaPaymentNoOpBoolean : (Boolean) -> Unit { override fun invoke(it: Boolean) {} }
