/*
 * Request body for a SOAT quotation, which Gson serializes under the Spanish key given in each
 * annotation.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null string, including the start date.
 */
data class CotizarSoatDigitalRequestRaw(
    @SerializedName("nroDocumento")
    val documento: String,
    @SerializedName("tipoDocumento")
    val tipoDocumento: String,
    @SerializedName("correo")
    val correo: String,
    @SerializedName("placa")
    val placa: String,
    @SerializedName("telefono")
    val telefono: String,
    @SerializedName("vigenciaInicio")
    val vigenciaInicio: String
)
