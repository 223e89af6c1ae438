/*
 * One entry of the nearby-parking list, read by Gson and turned into an ItemModel by asModel.
 */
package pe.jaltavex.portales.features.ticketless.data

import com.google.gson.annotations.SerializedName

data class ParkingRaw(
    @SerializedName("idPlaya") val playaId: Int,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("direccion") val direccion: String
)
