/*
 * Request body pairing a playa id with a contract id, serialized under the capitalized keys
 * IdPlaya and IdContrato.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import com.google.gson.annotations.SerializedName

data class ContratoControlPassAbonadoRequest(
    @SerializedName("IdPlaya") val playaId: Int,
    @SerializedName("IdContrato") val contratoId: Int,
)
