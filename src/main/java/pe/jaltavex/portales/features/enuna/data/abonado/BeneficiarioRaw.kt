/*
 * Holds one beneficiary as Gson parses it, with SerializedName giving the JSON keys where they
 * differ from the property names.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

/**
 * Only placas is nullable, so a missing plates array stays null until asModel swaps in an empty
 * list.
 */
data class BeneficiarioRaw(
    @SerializedName("idPlaya")
    val playaId: Int,

    @SerializedName("idAbonado")
    val abonadoId: Int,

    @SerializedName("idClienteAbonado")
    val clienteAbonadoId: Int,

    @SerializedName("tipoDocumento")
    val tipoDocumento: String,

    @SerializedName("nroDocumento")
    val nroDocumento: String,

    @SerializedName("nombres")
    val nombres: String,

    @SerializedName("apPaterno")
    val paterno: String,

    @SerializedName("apMaterno")
    val materno: String,

    @SerializedName("correo")
    val correo: String,

    @SerializedName("placas")
    val placas: List<PlacaRaw>?
)
