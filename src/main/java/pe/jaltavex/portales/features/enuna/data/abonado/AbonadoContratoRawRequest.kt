/*
 * Gson body identifying a holder by tipoDocumento and nroDocumento, the same keys
 * AbonadoClienteRaw reads.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class AbonadoContratoRawRequest(
    @SerializedName("tipoDocumento")
    val tipoDocumento: String,
    @SerializedName("nroDocumento")
    val nroDocumento: String
)
