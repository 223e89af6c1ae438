/*
 * Nearby-parking reply, where the repository treats validation 1 as success and uses message for
 * any other value.
 */
package pe.jaltavex.portales.features.ticketless.data

import com.google.gson.annotations.SerializedName

data class NearParkingResponseRaw(
    @SerializedName("estacionamientos") val parkings: List<ParkingRaw>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
