/*
 * Request body that carries a single action string under the JSON key accion.
 */
package pe.jaltavex.portales.features.operations.data

import com.google.gson.annotations.SerializedName

data class OperationRequest(
    @SerializedName("accion")
    val action: String
)
