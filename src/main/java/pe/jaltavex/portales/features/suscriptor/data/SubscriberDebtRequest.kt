/*
 * Gson request body holding a subscriber's document type and number under Spanish JSON keys.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class SubscriberDebtRequest(
    @SerializedName("tipoDocumento")
    val documentType: String,
    @SerializedName("nroDocumento")
    val documentNumber: String
)
