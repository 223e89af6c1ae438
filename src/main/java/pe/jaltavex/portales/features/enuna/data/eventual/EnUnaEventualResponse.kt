/*
 * Gson reply that echoes the user, payment method and plates. It adds a validation code, which may
 * be null when the key is absent, and a message.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaEventualResponse(
    @SerializedName("idUsuario")
    var userId: Int,
    @SerializedName("idFormaPago")
    val paymentMethodId: Int,
    @SerializedName("placas")
    val vehicleEntityList: List<EnUnaEventualResponseEntity>,
    @SerializedName("validacion")
    val validation: Int?,
    @SerializedName("mensaje")
    val message: String
)
