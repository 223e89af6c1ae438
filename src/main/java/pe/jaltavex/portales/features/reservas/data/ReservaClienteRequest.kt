/*
 * Carries the customer data sent with a reservation: names, document type and number, phone, email
 * and vehicle plate. Gson writes each property under the key in its SerializedName.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaClienteRequest(
    @SerializedName("nombres")       val nombres: String,
    @SerializedName("apellidos")     val apellidos: String,
    @SerializedName("tipoDocumento") val tipoDocumento: String,
    @SerializedName("nroDocumento")  val nroDocumento: String,
    @SerializedName("nroCelular")    val nroCelular: String,
    @SerializedName("correo")        val correo: String,
    @SerializedName("placa")         val placa: String
)
