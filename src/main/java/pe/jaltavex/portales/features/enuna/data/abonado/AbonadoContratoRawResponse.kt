/*
 * Gson model pairing one AbonadoClienteRaw with a list of AbonadoContratoRaw; the JSON keys
 * contrato, validacion and mensaje map to renamed properties.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class AbonadoContratoRawResponse(
    @SerializedName("cliente")
    val cliente: AbonadoClienteRaw,
    @SerializedName("contrato")
    val contratos: List<AbonadoContratoRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
