/*
 * Gson builds the JSON body from these fields using the SerializedName keys exactly as written,
 * with their mixed capitalization such as IdPlaya beside tipoDocumento.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the keys, for example paterno goes out as ApPaterno, so only the
 * annotations set the wire format.
 */
data class UpdateUserRawRequest(
    @SerializedName("IdPlaya") val playaId: Int,
    @SerializedName("IdClienteAbonado") val clienteAbonadoId: Int,
    @SerializedName("tipoDocumento") val tipoDocumento: String,
    @SerializedName("nroDocumento") val nroDocumento: String,
    @SerializedName("Nombres") val nombres: String,
    @SerializedName("ApPaterno") val paterno: String,
    @SerializedName("ApMaterno") val materno: String,
    @SerializedName("Correo") val correo: String,
)
