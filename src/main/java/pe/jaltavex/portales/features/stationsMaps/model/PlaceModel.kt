/*
 * Holds a place's name, address and latitude/longitude, with all four fields required and no
 * defaults.
 */
package pe.jaltavex.portales.features.stationsMaps.model

data class PlaceModel(
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
)
