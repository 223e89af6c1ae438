/*
 * Describes the JSON body sent to update the client on a SOAT quotation. Gson writes each Kotlin
 * property under the Spanish key in its annotation, and every field is nullable, so any value the
 * caller lacks stays null.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * Built by SoatCotizacionModel.asRaw, which puts empty strings instead of null only into birthDate
 * and email.
 */
data class UpdateClientSOATRequest(
    @SerializedName("cotizacion") val cotizacionId: String?,
    @SerializedName("tercero") val clientId: Int?,
    @SerializedName("tipoDocumento") val documentType: String?,
    @SerializedName("numeroDocumento") val documentNumber: String?,
    @SerializedName("nombres") val name: String?,
    @SerializedName("apellidoPaterno") val fatherLastName: String?,
    @SerializedName("apellidoMaterno") val motherLastName: String?,
    @SerializedName("fechaNacimiento") val birthDate: String?,
    @SerializedName("sexo") val gender: String?,
    @SerializedName("correo") val email: String?,
    @SerializedName("telefono") val phoneNumber: String?,
    @SerializedName("ubigeo") val district: String?,
    @SerializedName("tipoVia") val roadType: String?,
    @SerializedName("nombreVia") val roadName: String?,
    @SerializedName("numeroVia") val roadNumber: String?
)
