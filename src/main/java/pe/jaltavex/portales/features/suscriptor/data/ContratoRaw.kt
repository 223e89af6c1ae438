/*
 * Holds one contract entry read from JSON by Gson: the contract's number and id, the playa's name
 * and id, and an LPR flag.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoRaw(
    @SerializedName("nombrePlaya")
    val nombrePlaya: String,
    @SerializedName("idPlaya")
    val idPlaya: Int,
    @SerializedName("nroContrato")
    val nroContrato: String,
    @SerializedName("idContrato")
    val idContrato: Int,
    @SerializedName("estadoLPR")
    val estadoLPR: Boolean
)
