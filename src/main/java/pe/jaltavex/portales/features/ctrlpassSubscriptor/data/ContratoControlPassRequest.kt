/*
 * Request body keyed by document type and number, serialized as tipoDocumento and nroDocumento.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoControlPassRequest(
    @SerializedName("tipoDocumento") val documentType: String,
    @SerializedName("nroDocumento") val documentNumber: String,
)
