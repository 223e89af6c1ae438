/*
 * Empty () -> Unit callback for parameters that need an action but should do nothing.
 */
package pe.jaltavex.portales.features.reservas.ui

internal object ReservaPaymentNoOpAction : () -> Unit { override fun invoke() {} }
