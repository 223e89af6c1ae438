/*
 * Gson model of one entry in the contrato list of AbonadoContratoRawResponse, with playa and
 * contrato names and ids plus two boolean estado flags.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class AbonadoContratoRaw(
    @SerializedName("nombrePlaya")
    val nombrePlaya: String,
    @SerializedName("idPlaya")
    val idPlaya: Int,
    @SerializedName("nroContrato")
    val nroContrato: String,
    @SerializedName("idContrato")
    val idContrato: Int,
    @SerializedName("estadoLPR")
    val estadoLPR: Boolean,
    @SerializedName("estadoEnUna")
    val estadoEnUna: Boolean
)
