/*
 * Holds one road entry, pairing the server's road code with its display name.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class RoadResponse(
    @SerializedName("codigoVia")
    val roadCode: String,

    @SerializedName("nombreVia")
    val roadName: String
)
