/*
 * Gson row pairing a minimum amount (montoMin) with a channel code and channel name.
 */
package pe.jaltavex.portales.features.suscriptor.data

import com.google.gson.annotations.SerializedName

data class TarifaAbonadoRaw(
    @SerializedName("montoMin")
    val montoMin: Double,
    @SerializedName("codCanal")
    val codigo: String,
    @SerializedName("nombreCanal")
    val nombre: String
)
