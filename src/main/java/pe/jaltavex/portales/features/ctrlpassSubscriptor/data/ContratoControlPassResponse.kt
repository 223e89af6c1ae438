/*
 * Contract list under the JSON key contrato, with validacion and mensaje; asModel keeps only the
 * list.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoControlPassResponse(
    @SerializedName("contrato") val contratos: List<ContratoControlPassItem>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
