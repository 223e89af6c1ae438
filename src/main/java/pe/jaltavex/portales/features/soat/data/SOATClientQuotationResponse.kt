/*
 * Models client data returned with a SOAT quotation, mapping Spanish JSON keys such as "tercero"
 * and "apellidoPaterno" to English property names via Gson.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so consumers must handle any key being absent; birthDate stays a raw
 * string here and is not parsed into a date.
 */
data class SOATClientQuotationResponse(
    @SerializedName("tercero")
    val clientId: Int?,
    @SerializedName("tipoDocumento")
    val documentType: String?,
    @SerializedName("numeroDocumento")
    val documentNumber: String?,
    @SerializedName("nombres")
    val name: String?,
    @SerializedName("apellidoPaterno")
    val fatherLastName: String?,
    @SerializedName("apellidoMaterno")
    val motherLastName: String?,
    @SerializedName("fechaNacimiento")
    val birthDate: String?,
    @SerializedName("sexo")
    val gender: String?,
    @SerializedName("correo")
    val email: String?,
    @SerializedName("telefono")
    val phoneNumber: String?,
    @SerializedName("distrito")
    val district: String?,
    @SerializedName("tipoVia")
    val roadType: String?,
    @SerializedName("nombreVia")
    val roadName: String?,
    @SerializedName("numeroVia")
    val roadNumber: String?
)
