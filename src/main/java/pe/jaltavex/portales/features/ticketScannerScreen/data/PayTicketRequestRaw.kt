package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw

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
