/*
 * Request body for the contract-details call, which Gson serializes with the keys idPlaya and
 * idContrato.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class GetContratoDetailsRawRequest(
    @SerializedName("idPlaya")
    val playaId: Int,
    @SerializedName("idContrato")
    val contratoId: Int,
)
