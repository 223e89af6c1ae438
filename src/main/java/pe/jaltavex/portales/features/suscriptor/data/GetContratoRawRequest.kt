/*
 * Request body pairing a document type and a document number, sent under the keys tipoDocumento
 * and nroDocumento.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class GetContratoRawRequest(
    @SerializedName("tipoDocumento")
    val tipoDocumento: String,
    @SerializedName("nroDocumento")
    val nroDocumento: String
)
