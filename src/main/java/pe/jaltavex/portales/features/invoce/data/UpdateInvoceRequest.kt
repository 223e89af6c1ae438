package pe.jaltavex.portales.features.invoce.data

import com.google.gson.annotations.SerializedName

/**
 * Request body for the billing update. Gson writes each field under its SerializedName key, and
 * flagUpdate is 1 unless the caller sets another value.
 */
data class UpdateInvoceRequest(
    @SerializedName("correoNotifica")
    val billingEmail: String,
    @SerializedName("razonSocial")
    val businessName: String,
    @SerializedName("flagUpdate")
    val flagUpdate: Int = 1,
    @SerializedName("ruc")
    val ruc: String,
    @SerializedName("so")
    val so: String,
    @SerializedName("idUsuario")
    val userId: Int,
)
