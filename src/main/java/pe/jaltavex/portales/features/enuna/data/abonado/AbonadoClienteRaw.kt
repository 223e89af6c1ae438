/*
 * Gson model of the cliente object inside AbonadoContratoRawResponse, each field read from the
 * JSON key named in its annotation.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class AbonadoClienteRaw(
    @SerializedName("tipoDocumento")
    val tipoDocumento: String,
    @SerializedName("nroDocumento")
    val nroDocumento: String,
    @SerializedName("cliente")
    val cliente: String,
    @SerializedName("correo")
    val correo: String
)
