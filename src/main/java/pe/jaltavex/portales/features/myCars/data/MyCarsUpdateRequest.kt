/*
 * Gson request body that sends one user's id under the JSON key idUsuario and their plate entities
 * under placas.
 */
package pe.jaltavex.portales.features.myCars.data

import com.google.gson.annotations.SerializedName

data class MyCarsUpdateRequest(
    @SerializedName("idUsuario")
    val userId: Int,
    @SerializedName("placas")
    val placas: List<MyCarsEntity>
)
