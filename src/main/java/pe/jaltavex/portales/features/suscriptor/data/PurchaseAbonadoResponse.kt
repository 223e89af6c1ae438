/*
 * Gson-mapped reply to the abonado purchase call, which asModel converts.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.soat.data.AuthorizeTokenResponse

/**
 * payme is the only field declared nullable.
 */
data class PurchaseAbonadoResponse(
    @SerializedName("accion")
    val accion: String,
    @SerializedName("montoPago")
    val montoPago: Double,
    @SerializedName("cantidad")
    val cantidad: Int,
    @SerializedName("respuestaPayme")
    val payme: AuthorizeTokenResponse?,
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
)
