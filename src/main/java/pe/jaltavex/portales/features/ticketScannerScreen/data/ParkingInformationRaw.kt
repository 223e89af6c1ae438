/*
 * Describes one parking record in the shape of its JSON, so that Gson can read it directly into
 * Kotlin values; each @SerializedName names the JSON key that fills a property, which lets the
 * Kotlin names differ from the keys.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so IndicadorOcupacion must keep its capital letter while
 * every other key starts lowercase. Prices stay as the strings and flags as the integers the JSON
 * carries, with no conversion done here.
 */
data class ParkingInformationRaw(
    @SerializedName("idEstacionamiento")
    val id: Int,
    @SerializedName("latitud")
    val latitude: Double,
    @SerializedName("longitud")
    val longitude: Double,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("direccion")
    val address: String,
    @SerializedName("imagen")
    val image: String,
    @SerializedName("servicios")
    val services: List<String>,
    @SerializedName("horarios")
    val horarios: List<String>,
    @SerializedName("moneda")
    val moneda: String,
    @SerializedName("precio")
    val price: String,
    @SerializedName("precioDecimal")
    val priceDecimal: String,
    @SerializedName("disponibilidad")
    val disponibilidad: Int,
    @SerializedName("tipotarifa")
    val tipotarifa: String,
    @SerializedName("flagPagar")
    val flagPagar: Int,
    @SerializedName("propio")
    val flagPropio: Int,
    @SerializedName("IndicadorOcupacion")
    val indicadorOcupacion: Int,
    @SerializedName("tarifaimagen")
    val tarifaImagen: String,
    @SerializedName("tarifas")
    val tarifas: List<String>,
    @SerializedName("flagTicketLess")
    val flagTicketLess: Int,
)
