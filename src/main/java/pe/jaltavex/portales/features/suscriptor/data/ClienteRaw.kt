/*
 * Gson model of a client record whose four required fields map JSON keys of the same name.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class ClienteRaw(@SerializedName("tipoDocumento") val tipoDocumento: String, @SerializedName("nroDocumento") val nroDocumento: String, @SerializedName("cliente") val cliente: String, @SerializedName("correo") val correo: String) {
}
