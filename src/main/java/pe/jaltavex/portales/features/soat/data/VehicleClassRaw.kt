/*
 * Gson model for one vehicle class entry, a code paired with its name.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class VehicleClassRaw(
    @SerializedName("codigoClaseVehiculo") val classCode: String,
    @SerializedName("nombreClaseVehiculo") val className: String
)
