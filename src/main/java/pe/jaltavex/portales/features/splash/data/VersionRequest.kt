/*
 * Request body that Gson serializes with the keys so and version.
 */
package pe.jaltavex.portales.features.splash.data

import com.google.gson.annotations.SerializedName

data class VersionRequest(
    @SerializedName("so") val so: String,
    @SerializedName("version") val version: String
)
