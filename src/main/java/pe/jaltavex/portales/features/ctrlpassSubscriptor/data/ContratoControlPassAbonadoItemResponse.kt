/*
 * Gson fills this from one entry of the usuarios list in a contract's abonados response, matching
 * each JSON key in @SerializedName to its property.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

/**
 * The mapper copies every field into the model and derives isSelect from controlPassId.
 */
data class ContratoControlPassAbonadoItemResponse(
    @SerializedName("idPlaya") val playaId: Int,
    @SerializedName("idAbonado") val abonadoId: Int,
    @SerializedName("idClienteAbonado") val clienteAbonadoId: Int,
    @SerializedName("tipoDocumento") val documentType: String,
    @SerializedName("nroDocumento") val documentNumber: String,
    @SerializedName("nombres") val names: String,
    @SerializedName("apPaterno") val paterno: String,
    @SerializedName("apMaterno") val materno: String,
    @SerializedName("correo") val email: String,
    @SerializedName("telefono") val telefono: String,
    @SerializedName("controlPassId") val controlPassId: String,
)
