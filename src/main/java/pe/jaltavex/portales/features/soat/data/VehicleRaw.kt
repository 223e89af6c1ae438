/*
 * One Gson-decoded vehicle record: plate, company, validity start and end as strings, and a
 * numeric FlagPicoPlaca flag with its message.
 */
package pe.jaltavex.portales.features.soat.data

import com.google.gson.annotations.SerializedName

/**
 * exceptionList is nullable, so readers must handle null as well as an empty list; each entry maps
 * string keys to string values.
 */
data class VehicleRaw(
    @SerializedName("id")
    val vehicleId: Int = 0,

    @SerializedName("placa")
    val vehiclePlate: String,

    @SerializedName("ticketLess")
    val ticketLess: Int = 0,

    @SerializedName("Compania")
    val company: String,

    @SerializedName("InicioVigencia")
    val inicioVigencia: String,

    @SerializedName("FinVigencia")
    val finVigencia: String,

    @SerializedName("FlagPicoPlaca")
    val flagPicoPlaca: Int = 0,

    @SerializedName("MensajePicoPlaca")
    val picoPlacaMessage: String,

    @SerializedName("excepcion")
    val exceptionList: List<HashMap<String, String>>? = arrayListOf()
)
