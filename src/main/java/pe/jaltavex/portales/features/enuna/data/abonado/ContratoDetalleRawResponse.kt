/*
 * Holds the contract detail reply as Gson parses it.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

/**
 * asModel keeps only nroEspacios and usuarios, so validacion and mensaje are not carried into the
 * model.
 */
data class ContratoDetalleRawResponse(
    @SerializedName("nroEspacios")
    val cantidadEspacios: Int,

    @SerializedName("usuarios")
    val beneficiarios: List<BeneficiarioRaw>,

    @SerializedName("validacion")
    val validation: Int,

    @SerializedName("mensaje")
    val message: String
)
