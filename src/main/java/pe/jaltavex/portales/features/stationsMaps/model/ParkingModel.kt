/*
 * Holds one map entry's location, pricing, schedule and availability data in a single data class.
 * Every field has a default, so a bare ParkingModel() yields id "1", name "<empty>", coordinates
 * 0.0, empty strings and lists, and type PARKING.
 */
package pe.jaltavex.portales.features.stationsMaps.model

/**
 * distrito and centroCostoId accept null even though their defaults are non-null, so readers must
 * handle both.
 */
data class ParkingModel(
    val id: String = "1",
    val name: String = "<empty>",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val address: String = "",
    val image: String = "",
    val services: List<String> = emptyList(),
    val horarios: List<String> = emptyList(),
    val moneda: String = "",
    val precio: String = "",
    val precioDecimal: String = "",
    val disponibilidad: Int = 0,
    val tipotarifa: String = "",
    val flagPagar: Int = 0,
    val isPortalesParking: Boolean = false,
    val indicadorOcupacion: Int = 0,
    val tarifaImagen: String = "",
    val tarifas: List<String> = emptyList(),
    val isEnUna: Boolean = false,
    val distrito: String? = "",
    val distance: Double = 0.0,
    val type: ParkingModelType = ParkingModelType.PARKING,
    val centroCostoId: Int? = 0
)
