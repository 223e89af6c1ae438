/*
 * Gson maps the sign-up reply's JSON keys onto these fields; the repository reads only validation,
 * message and user.
 */
package pe.jaltavex.portales.features.registerUser.data

import com.google.gson.annotations.SerializedName

data class SignUpResponse(
    @SerializedName("flagExiste") val flagExiste: Int? = null,
    @SerializedName("usuario") val user: UserSignUp,
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String
)
