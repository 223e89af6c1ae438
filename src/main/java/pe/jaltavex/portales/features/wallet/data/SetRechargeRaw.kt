/*
 * Defines the JSON body of a recharge request. Gson writes each property under the key given by
 * its SerializedName and nests the card authorization under AutorizarPayme.
 * RechargeModel.asRequest, in the same package, builds it.
 */
package pe.jaltavex.portales.features.wallet.data

import com.google.gson.annotations.SerializedName

data class SetRechargeRaw(
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("idPortalespass")
    val apparkaWalletId: String,
    @SerializedName("monto")
    val amount: Double,
    @SerializedName("correo")
    val email: String,
    @SerializedName("idTipodoc")
    val tipoComprobante: String?,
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
    @SerializedName("AutorizarPayme")
    val authorizePayment: AuthorizeTokenRaw,
    @SerializedName("dFactura")
    val updateBusinessName: Int
)
