package pe.jaltavex.portales.features.forgetPassword.data

import com.google.gson.annotations.SerializedName

/**
 * Gson body for public/getOlvidoPassword: the e-mail the recovery message is sent to.
 */
data class ForgetEntity(
    @SerializedName("email") val email: String
)
