/*
 * Accepts a PaymentTokenModel and ignores it, so invoking it has no effect.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge

import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

private object RechargeContentLambda1 : (PaymentTokenModel) -> Unit {
    override fun invoke(p1: PaymentTokenModel) = Unit
}
