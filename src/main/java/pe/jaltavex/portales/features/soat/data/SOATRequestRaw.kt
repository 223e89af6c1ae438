/*
 * Request body carrying a user id and plate, serialized with Gson as "idUsuario" and "placa";
 * userId defaults to 0.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class SOATRequestRaw(
    @SerializedName("idUsuario")
    val userId: Int = 0,

    @SerializedName("placa")
    val plate: String
)
