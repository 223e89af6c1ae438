/*
 * Carries only a numeric validation code and its message, read from validacion and mensaje.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class GenericPaymentAutomaticResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
