/*
 * Holds one vehicle brand decoded by Gson; only the brand code is declared nullable.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class VehicleManufactureRaw(
    @SerializedName("codigoMarcaVehiculo")
    val manufactureCode: String?,
    @SerializedName("nombreMarcaVehiculo")
    val manufactureName: String
)
