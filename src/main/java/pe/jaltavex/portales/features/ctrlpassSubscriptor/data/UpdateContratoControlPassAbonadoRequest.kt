/*
 * Request body for updating a subscriber, serialized by Gson under the annotated JSON names.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class UpdateContratoControlPassAbonadoRequest(
    @SerializedName("IdPlaya") val playaId: Int,
    @SerializedName("IdAbonado") val abonadoId: Int,
    @SerializedName("controlPassId") val controlPassId: String
)
