/*
 * Carries a save result; here validation is a non-nullable Int, unlike the other responses.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class SaveEnUnaEventualResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
