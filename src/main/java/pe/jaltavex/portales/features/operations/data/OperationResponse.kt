/*
 * Gson operation result that reads the order number from key orderNumber, along with a validation
 * code and a message.
 */
package pe.jaltavex.portales.features.operations.data

import com.google.gson.annotations.SerializedName

data class OperationResponse(
    @SerializedName("orderNumber")
    val orderNumer: String,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
