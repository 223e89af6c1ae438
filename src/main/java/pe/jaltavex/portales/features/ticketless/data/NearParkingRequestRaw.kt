/*
 * Coordinates sent to the nearby-parking API call, with Gson using the annotated keys.
 */
package pe.jaltavex.portales.features.ticketless.data

import com.google.gson.annotations.SerializedName

data class NearParkingRequestRaw(
    @SerializedName("latitud") val lat: Double,
    @SerializedName("longitud") val lng: Double
)
