package pe.jaltavex.portales.features.stationsMaps.data

import com.google.gson.annotations.SerializedName

//Clase de datos para representar la información general de la ubicación
data class LocationData(
    @SerializedName("idEstacionamiento") val id: Int,
    @SerializedName("idCentroCosto") val centroCostoId: Int?,
    @SerializedName("latitud") val latitude: Double,
    @SerializedName("longitud") val longitude: Double,
    @SerializedName("nombre") val name: String,
    @SerializedName("direccion") val address: String,
    @SerializedName("imagen") val image: String,
    @SerializedName("servicios") val services: List<String>,
    @SerializedName("horarios") val horarios: List<String>,
    @SerializedName("moneda") val moneda: String,
    @SerializedName("precio") val price: String,
    @SerializedName("precioDecimal") val priceDecimal: String,
    @SerializedName("disponibilidad") val disponibilidad: Int,
    @SerializedName("tipotarifa") val tipotarifa: String,
    @SerializedName("flagPagar") val flagPagar: Int,
    @SerializedName("propio") val flagPropio: Int,
    @SerializedName("IndicadorOcupacion") val indicadorOcupacion: Int,
    @SerializedName("tarifaimagen") val tarifaImagen: String,
    @SerializedName("tarifas") val tarifas: List<String>,
    @SerializedName("flagTicketLess") val flagTicketLess: Int?,
    @SerializedName("distrito") val distrito: String,
    @SerializedName("validacion") val validation: Int?,
    @SerializedName("mensaje") val message: String?
)
