/*
 * Gson fills these fields from a JSON reply with Spanish keys; a missing "estacionamientos" leaves
 * list null.
 */
package pe.jaltavex.portales.features.stationsMaps.data

import com.google.gson.annotations.SerializedName

data class LocationsResponse(
    @SerializedName("validacion")
    val validation: Int,
    @SerializedName("mensaje")
    val message: String,
    @SerializedName("estacionamientos")
    val list: List<LocationData>?,
)
