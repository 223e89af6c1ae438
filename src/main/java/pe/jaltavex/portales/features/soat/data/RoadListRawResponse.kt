/*
 * Wraps a list of roads from the server together with its validation code and message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

data class RoadListRawResponse(
    @SerializedName("vias")
    val roads: List<RoadResponse>,

    @SerializedName("validacion")
    val validation: Int,

    @SerializedName("mensaje")
    val message: String
)
