/*
 * Converts a scanned ticket, the signed-in user and the chosen payment method into the
 * Gson-serialized payment request, and turns the payment response back into a transaction model.
 * The payment method decides which payment field is filled: a card-token authorization or a wallet
 * id. Neither is filled when nothing is owed.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketTransactionModel

/**
 * Each property goes to the JSON key in its SerializedName. Nullable fields carry only the data
 * for the chosen payment path or invoice.
 */
data class PayTicketRequestRaw(
    @SerializedName("id")
    val operationId: String,
    @SerializedName("idTicket")
    val ticketId: String,
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("AutorizarPayme")
    val authorizePayment: AuthorizeTokenRaw?,
    @SerializedName("idPortalespass")
    val apparkaWalletId: String?,
    @SerializedName("correo")
    val email: String,
    @SerializedName("monto")
    val amount: Double,
    @SerializedName("idTipodoc")
    val commercialDocumentId: String?,
    @SerializedName("rSocial")
    val businessName: String?,
    @SerializedName("ruc")
    val ruc: String?,
    @SerializedName("so")
    val so: String,
    @SerializedName("versionApp")
    val versionApp: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("dFactura")
    val updateBusinessName: Int,
)

/**
 * A null pago gives a transaction with no payment. A response ticket of " AB1 " becomes "AB1",
 * while a blank ticket keeps the payment's own.
 */
fun PayTicketResponseRaw.asModel(): TicketTransactionModel =
    TicketTransactionModel(
        pago?.asModel()?.let { model ->
            // A non-blank ticket from the response replaces the one in the payment
            ticket?.trim()?.takeIf { it.isNotEmpty() }?.let { model.copy(ticket = it) } ?: model
        }
    )

fun TicketModel.asRequest(
    user: UserModel,
    deviceId: String,
    cardSelected: PaymentTokenModel?
): PayTicketRequestRaw {
    val cardIsToken = cardSelected?.cartTokenType == CartTokenType.TOKEN_CARD

    // This object is built only for token cards, which is why the !! cannot fail. The token flag
    // is "1" when an order number exists and "2" otherwise.
    val authorizeTokenRaw = if (cardIsToken) {
        AuthorizeTokenRaw(
            user.id,
            TokenRaw(
                cardSelected!!.provider.toString(),
                cardSelected.token,
                if (!orderNumber.isNullOrEmpty()) "1" else "2",
            ),
            statusModel?.totalPagar ?: 0.0,
            user.documentType,
            user.documentNumber,
            user.name,
            user.lastName,
            user.email,
            user.phone,
            actionQuery = "Ticket",
            businessRuc = if (isInvoice) ruc else null,
            businessName = if (isInvoice) razonSocial else null,
            sdkResponse = sdkResponse,
            orderNumber = orderNumber,
        )
    } else null

    // Document type is "2" for an invoice and "1" otherwise. Business name and ruc are sent only
    // for invoices.
    return PayTicketRequestRaw(
        operationId,
        ticketId,
        user.id,
        authorizeTokenRaw.takeIf {
            // With a token card and totalPagar 0.0, the authorization is built but dropped here,
            // so none is sent.
            cardSelected?.cartTokenType == CartTokenType.TOKEN_CARD && (statusModel?.totalPagar ?: 0.0) > 0.0
        },
        user.portalespassId.takeIf {
            // The wallet id is sent only for APPARKA payments with a positive total.
            cardSelected?.cartTokenType == CartTokenType.APPARKA && (statusModel?.totalPagar ?: 0.0) > 0.0
        },
        user.email,
        statusModel?.totalPagar ?: 0.0,
        if (isInvoice) "2" else "1",
        businessName = if (isInvoice) razonSocial else null,
        ruc = if (isInvoice) ruc else null,
        so = "google20",
        versionApp = "7.2.31",
        imei = deviceId,
        updateBusinessName =  if (rememberInvoice) 1 else 0,
    )
}
