/*
 * Gson mapping of the reset reply: a nullable status code and a message.
 */
package pe.jaltavex.portales.features.forgetPassword.data

import com.google.gson.annotations.SerializedName

data class ForgetResponse(
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String
)
