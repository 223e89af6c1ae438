/*
 * Accepts a PaymentTokenModel and discards it, for places that require a token callback.
 */
package pe.jaltavex.portales.features.reservas.ui

import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

internal object ReservaPaymentNoOpPaymentToken : (PaymentTokenModel) -> Unit { override fun invoke(it: PaymentTokenModel) {} }
