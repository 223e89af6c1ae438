/*
 * Gson-parsed tarifa nested in ReservaSearchResponse, holding its id and description.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName

data class ReservaTarifaResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("descripcion")
    val descripcion: String
)
