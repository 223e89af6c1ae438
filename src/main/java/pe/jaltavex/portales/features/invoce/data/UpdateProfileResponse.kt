/*
 * Holds the profile-update reply, which Gson fills from the JSON keys "validacion", "mensaje" and
 * "usuario".
 */
package pe.jaltavex.portales.features.invoce.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.login.data.UserEntity

/**
 * The user is nullable, so a reply with no "usuario" object still parses, leaving it null.
 */
data class UpdateProfileResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("usuario")
    val user: UserEntity?
)
