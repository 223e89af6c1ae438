/*
 * Gson request body for authorizing a stored card token, mapping Kotlin property names to the
 * server's Spanish JSON keys; only userId, cardToken and actionQuery are non-null.
 */
package pe.jaltavex.portales.features.wallet.data

import com.google.gson.annotations.SerializedName

import pe.jaltavex.portales.features.cards.data.TokenRaw

/**
 * Description, address, city, state and zip code have fixed defaults, so callers may omit them;
 * amount and every other nullable field must still be passed explicitly, even as null, because
 * they have no default.
 */
data class AuthorizeTokenRaw(
    @SerializedName("idUsuario") val userId: Int,
    @SerializedName("token") val cardToken: TokenRaw,
    @SerializedName("importe") val amount: Double?,
    @SerializedName("tipoDocumento") val documentType: String?,
    @SerializedName("numeroDocumento") val docNumber: String?,
    @SerializedName("primerNombre") val name: String?,
    @SerializedName("ultimoNombre") val lastName: String?,
    @SerializedName("correo") val email: String?,
    @SerializedName("telefono") val phone: String?,
    @SerializedName("description") val description: String? = "Recarga Apparka Wallet",
    @SerializedName("direccion1") val address1: String? = "Mi Casa",
    @SerializedName("direccion2") val address2: String? = "Mi Casa",
    @SerializedName("ciudad") val city: String? = "LIMA",
    @SerializedName("estado") val state: String? = "LIMA",
    @SerializedName("cPostal") val zipCode: String? = "18",
    @SerializedName("accion") val actionQuery: String,
    @SerializedName("rucEmp") val businessRuc: String?,
    @SerializedName("razonSEmp") val businessName: String?,
    @SerializedName("sdkResponse") val sdkResponse: String?,
    @SerializedName("orderNumber") val orderNumber: String?
)
