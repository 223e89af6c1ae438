/*
 * Bundles an amount, invoice flags and details, user, payment token and imei into one value with
 * read-only fields.
 */
package pe.jaltavex.portales.features.wallet.model

import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

/**
 * Only ruc, razonSocial, sdkResponse and orderNumber accept null.
 */
data class RechargeModel(
    val ruc: String?,
    val razonSocial: String?,
    val amout: Int,
    val wantInvoice: Boolean,
    val user: UserModel,
    val tokenPayment: PaymentTokenModel,
    val imei: String,
    val rememberInvoice: Boolean,
    val sdkResponse : String?,
    val orderNumber: String?,
)
