/*
 * Converts wallet recharge data between domain models and wire types. An authorize-token response
 * becomes a TransactionModel that holds only its operation id. A RechargeModel becomes the
 * SetRechargeRaw body that WalletRepository.recharge sends, with a nested AuthorizeTokenRaw built
 * from the same user, card token and amount.
 */
package pe.jaltavex.portales.features.wallet.data

import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.wallet.model.RechargeModel
import pe.jaltavex.portales.features.wallet.model.TransactionModel

fun AuthorizeTokenResponse.asTransactionModel(): TransactionModel {
    return TransactionModel(operationId = this.operationId)
}

fun RechargeModel.asRequest(): SetRechargeRaw {
    return SetRechargeRaw(
        userId = this.user.id,
        apparkaWalletId = this.user.portalespassId,
        amount = this.amout.toDouble(),
        email = this.user.email,
        tipoComprobante = if (wantInvoice) "2" else "1", // 2 = factura, 1 = boleta
        businessName = if (wantInvoice) this.razonSocial else "",
        ruc = if (wantInvoice) this.ruc else "",
        so = "google20",
        versionApp = "7.2.31",
        imei = this.imei,
        authorizePayment = AuthorizeTokenRaw(
            userId = this.user.id,
            cardToken = TokenRaw(
                type = this.tokenPayment.provider.toString(),
                number = this.tokenPayment.token,
                modo = if (this.orderNumber.isNullOrEmpty()) "2" else "1"
            ),
            amount = this.amout.toDouble(),
            documentType = user.documentType,
            docNumber = user.documentNumber,
            name = this.user.name,
            lastName = this.user.lastName,
            email = this.user.email,
            phone = this.user.phone,
            actionQuery = "Recarga",
            businessRuc = this.ruc,
            businessName = this.razonSocial,
            sdkResponse = sdkResponse,
            orderNumber = orderNumber
        ),
        updateBusinessName = if (rememberInvoice) 1 else 0
    )
}
