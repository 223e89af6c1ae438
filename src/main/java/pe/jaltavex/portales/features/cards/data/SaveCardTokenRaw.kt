/*
 * Defines the JSON body for saving a user's card token. Gson writes each property under the key in
 * its @SerializedName, so renaming a Kotlin property leaves the JSON keys unchanged.
 */
package pe.jaltavex.portales.features.cards.data

import com.google.gson.annotations.SerializedName

/**
 * Every property except versionApp must be passed in. versionApp has a default, so callers can
 * leave it out and the fixed app version string is sent.
 */
data class SaveCardTokenRaw(
    @SerializedName(value = "idUsuario")
    val userId: Int,
    @SerializedName(value = "pan")
    val pan: String,
    @SerializedName(value = "expiryDate")
    val expiryDate: String,
    @SerializedName(value = "tokenBrand")
    val tokenBrand: String,
    @SerializedName(value = "tipoDocumento")
    val documentType: String,
    @SerializedName(value = "numeroDocumento")
    val documentNumber: String,
    @SerializedName(value = "primerNombre")
    val firstName: String,
    @SerializedName(value = "ultimoNombre")
    val lastName: String,
    @SerializedName(value = "correo")
    val email: String,
    @SerializedName(value = "defecto")
    val isDefault: Boolean,
    @SerializedName(value = "typeToken")
    val typeToken: String,
    @SerializedName(value = "paymentToken")
    val paymentToken: String,
    @SerializedName(value = "orderNumber")
    val orderNumber: String,
    @SerializedName(value = "sdkResponse")
    val sdkResponse: String,
    @SerializedName(value = "versionApp")
    val versionApp: String = "7.2.31"
)
