/*
 * Gson model for one vehicle use option read from the SOAT service, pairing a code with its name
 * and seat count.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * The seat count arrives as text, not as a number.
 */
data class UseTypeRaw(
    @SerializedName("codigoUso") val useCode: String,
    @SerializedName("nombreUso") val useName: String,
    @SerializedName("nroAsientos") val seats: String
)
