/*
 * Gson request body for paying subscriber debts; so and versionApp default to fixed strings unless
 * callers pass others.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw

/**
 * Callers must supply the debts, the payment authorization, imei, user id and email.
 */
data class PaySubscriberDebtRequest(
    @SerializedName("pagos")
    val debtList: List<DebtRaw>,
    @SerializedName("AutorizarPayme")
    val authorizePayment: AuthorizeTokenRaw,
    @SerializedName("so")
    val so: String = "google20",
    @SerializedName("versionApp")
    val versionApp: String = "7.2.31",
    @SerializedName("imei")
    val imei: String,
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("correo")
    val email: String
)
