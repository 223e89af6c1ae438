/*
 * Wraps a contract lookup reply: one client, its contracts listed under the singular JSON key
 * contrato, and a numeric validation code with its message.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoRawResponse(
    @SerializedName("cliente")
    val cliente: ClienteRaw,
    @SerializedName("contrato")
    val contratos: List<ContratoRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
