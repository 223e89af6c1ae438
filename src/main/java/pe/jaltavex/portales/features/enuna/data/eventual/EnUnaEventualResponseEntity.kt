/*
 * One plate in the reply. It has the request entry's fields plus a nullable company, nullable
 * validity start and end strings, and a pico-placa message. The mappers shown read only id, placa,
 * ticketLess and excepcion.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import com.google.gson.annotations.SerializedName

data class EnUnaEventualResponseEntity(
    @SerializedName("id")
    val vehicleId: Int,
    @SerializedName("placa")
    val vehiclePlate: String,
    @SerializedName("ticketLess")
    val ticketLess: Int,
    @SerializedName("Compania")
    val company: String?,
    @SerializedName("InicioVigencia")
    val inicioVigencia: String?,
    @SerializedName("FinVigencia")
    val finVigencia: String?,
    @SerializedName("FlagPicoPlaca")
    val flagPicoPlaca: Int,
    @SerializedName("MensajePicoPlaca")
    val picoPlacaMessage: String,
    @SerializedName("excepcion")
    val exceptionList: List<HashMap<String, String>>
)
