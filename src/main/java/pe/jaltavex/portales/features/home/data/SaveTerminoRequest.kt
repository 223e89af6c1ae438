/*
 * Request body for saving the three consent flags; Gson writes each field under its annotated key.
 */
package pe.jaltavex.portales.features.home.data

import com.google.gson.annotations.SerializedName

data class SaveTerminoRequest(
    @SerializedName("flagNotificaciones") val flagNotificaciones: Boolean,
    @SerializedName("flagTerminos") val flagTerminos: Boolean,
    @SerializedName("flagPoliticas") val flagPoliticas: Boolean
)
