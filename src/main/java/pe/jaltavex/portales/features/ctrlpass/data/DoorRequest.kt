/*
 * Gson body for the door-open call, with fields renamed to the server's keys; so keeps its fixed
 * default unless the caller passes another value.
 */
package pe.jaltavex.portales.features.ctrlpass.data

import com.google.gson.annotations.SerializedName

data class DoorRequest(
    @SerializedName("tipoDocumento") val documentType: String,
    @SerializedName("numeroDocumento") val documentNumber: String,
    @SerializedName("status") val status: Int,
    @SerializedName("imei") val deviceId: String,
    @SerializedName("so") val so: String = "google20"
)
