/*
 * Gson maps the vehicle-type code and name JSON fields onto these names.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class TipoVehiculoRaw(
    @SerializedName("codigoTipoVehiculo") val codigo: String,
    @SerializedName("nombreTipoVehiculo") val description: String
)
