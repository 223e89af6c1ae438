/*
 * Response envelope from the cars API: the plates, a validacion flag that the repository compares
 * to 1, and a message.
 */
package pe.jaltavex.portales.features.myCars.data

import com.google.gson.annotations.SerializedName

data class MyCarsResponse (
    @SerializedName("placas") val placas: List<MyCarsEntity>,
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String
)
