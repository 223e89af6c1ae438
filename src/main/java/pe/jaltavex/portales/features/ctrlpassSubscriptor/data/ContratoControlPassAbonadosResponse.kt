/*
 * Response carrying a space count and the abonado entries under the JSON key usuarios, plus
 * validacion and mensaje; asModel keeps only nroEspacios and the list.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoControlPassAbonadosResponse(
    @SerializedName("nroEspacios") val nroEspacios: Int,
    @SerializedName("usuarios") val abonados: List<ContratoControlPassAbonadoItemResponse>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
