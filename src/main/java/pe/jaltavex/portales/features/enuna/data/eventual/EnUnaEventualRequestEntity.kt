/*
 * One plate entry inside the request. ticketLess and FlagPicoPlaca are sent as integers, and each
 * excepcion item is a map with string keys and string values.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaEventualRequestEntity(
    @SerializedName("id")
    val vehicleId: Int,
    @SerializedName("placa")
    val vehiclePlate: String,
    @SerializedName("ticketLess")
    val ticketLess: Int,
    @SerializedName("FlagPicoPlaca")
    val flagPicoPlaca: Int,
    @SerializedName("excepcion")
    val exceptionList: List<HashMap<String, String>>
)
