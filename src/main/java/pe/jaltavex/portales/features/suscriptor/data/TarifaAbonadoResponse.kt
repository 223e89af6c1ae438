/*
 * Gson response wrapping TarifaAbonadoRaw rows under tarifaAbonado, plus a validation code and
 * message.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class TarifaAbonadoResponse(
    @SerializedName("tarifaAbonado")
    val data: List<TarifaAbonadoRaw>,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String
)
