/*
 * Gson maps the JSON keys validacion and mensaje onto these English-named properties.
 */
package pe.jaltavex.portales.features.splash.data

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String
)
