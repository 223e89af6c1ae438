/*
 * Function object that takes a payment token, ignores it and does nothing.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

private object SuscriptorDebtContentTokenSelected : (PaymentTokenModel) -> Unit {
    override fun invoke(token: PaymentTokenModel) = Unit
}
