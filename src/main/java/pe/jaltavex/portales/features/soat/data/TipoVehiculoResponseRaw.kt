/*
 * Gson reads the vehicle-type list, the validacion code and the mensaje text into this response.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class TipoVehiculoResponseRaw(
    @SerializedName("tipoVehiculos") val tipos: List<TipoVehiculoRaw>,
    @SerializedName("validacion") val validation: Int,
    @SerializedName("mensaje") val message: String,
)
