/*
 * Holds one parking entry from the parking list, read from the JSON keys id, playa and dis.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaParkingEntity(
    @SerializedName("id") var id: Int,
    @SerializedName("playa") var playa: String,
    @SerializedName("dis") var district: String,
)
