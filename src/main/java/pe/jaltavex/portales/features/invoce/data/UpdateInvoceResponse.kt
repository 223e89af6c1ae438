/*
 * Gson-mapped reply that reads the status code from validacion and the server text from mensaje.
 */
package pe.jaltavex.portales.features.invoce.data

import com.google.gson.annotations.SerializedName

data class UpdateInvoceResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
