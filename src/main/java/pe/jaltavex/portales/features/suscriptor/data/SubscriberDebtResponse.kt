/*
 * Gson-parsed debt lookup response: a list of raw debt entries under deuda, plus a validation code
 * and message.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class SubscriberDebtResponse(
    @SerializedName("deuda")
    val data: List<DebtRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
