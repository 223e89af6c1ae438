/*
 * Gson model of an abonado at one playa with its PlacaRaw list; idPlaya and idAbonado map to
 * renamed properties.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import com.google.gson.annotations.SerializedName

data class AbonadoRaw(
    @SerializedName("idPlaya")
    val playaId: Int,
    @SerializedName("idAbonado")
    val abonadoId: Int,
    @SerializedName("placas")
    val placas: List<PlacaRaw>
)
