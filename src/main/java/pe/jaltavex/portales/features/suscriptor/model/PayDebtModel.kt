/*
 * Groups one payment request: the debts, user, card token and imei are required, while sdkResponse
 * and orderNumber may be null.
 */
package pe.jaltavex.portales.features.suscriptor.model

import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

data class PayDebtModel(
    val debts: List<DebtModel>,
    val user: UserModel,
    val card: PaymentTokenModel,
    val imei: String,
    val sdkResponse: String?,
    val orderNumber: String?
)
