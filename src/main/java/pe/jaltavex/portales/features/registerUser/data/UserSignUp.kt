/*
 * Holds the user object of the sign-up reply, with Gson filling each field from the JSON key named
 * in its annotation; SignUpRepository calls asModel on it to build the Success value.
 */
package pe.jaltavex.portales.features.registerUser.data

import com.google.gson.annotations.SerializedName

/**
 * Only razonSocial, ruc, name, lastName and lastNameMother are declared nullable.
 */
data class UserSignUp(
    @SerializedName("idUsuario") val idUsuario: Int,
    @SerializedName("nombreCompleto") val nombreCompleto: String,
    @SerializedName("token") val token: String,
    @SerializedName("tipoDocumento") val tipoDocumento: String,
    @SerializedName("nroDocumento") val nroDocumento: String,
    @SerializedName("email") val email: String,
    @SerializedName("telefono") val telefono: String,
    @SerializedName("idPortalespass") val idPortalespass: String,
    @SerializedName("razonSocial") val razonSocial: String?,
    @SerializedName("ruc") val ruc: String?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("apaterno") val lastName: String?,
    @SerializedName("amaterno") val lastNameMother: String?,
)
