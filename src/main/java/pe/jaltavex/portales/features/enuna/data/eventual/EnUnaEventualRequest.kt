/*
 * Gson request body that sends the user id, the payment method id and the list of plate entries
 * under the JSON keys shown.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaEventualRequest(
    @SerializedName("idUsuario")
    var userId: Int,
    @SerializedName("idFormaPago")
    val paymentMethodId: Int,
    @SerializedName("placas")
    val vehicleEntityList: List<EnUnaEventualRequestEntity>
)
