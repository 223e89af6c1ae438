/*
 * One Gson-decoded vehicle model; unlike the brand entry, its code is declared non-null.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class VehicleModelRaw(
    @SerializedName("codigoModeloVehiculo")
    val modelCode: String,

    @SerializedName("nombreModeloVehiculo")
    val modelName: String
)
