/*
 * Maps the guardiania JSON object, whose importe, dias and total fields Gson reads as numbers.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaGuardianiaResponse(
    @SerializedName("importe") val importe: Double,
    @SerializedName("dias") val dias: Int,
    @SerializedName("total") val total: Double)
