/*
 * Payload for the parking-list call; Gson writes each field under its SerializedName key, and
 * radio defaults to 200.
 */
package pe.jaltavex.portales.features.stationsMaps.data

import com.google.gson.annotations.SerializedName

data class LocationRequest(
    @SerializedName("latitud")
    val latitud : Double = 0.0,
    @SerializedName("longitud")
    val longitud : Double = 0.0,
    @SerializedName("idUsuario")
    val userId: Int = 0,
    @SerializedName("radio")
    val radio: Int = 200,
    @SerializedName("imei")
    val imei : String = ""
)
