/*
 * One contract entry in a contract list response; asModel renames idContrato to contratoId and
 * copies the other three fields unchanged.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoControlPassItem(
    @SerializedName("nombrePlaya") val nombrePlaya: String,
    @SerializedName("idPlaya") val playaId: Int,
    @SerializedName("nroContrato") val nroContrato: String,
    @SerializedName("idContrato") val idContrato: Int,
)
