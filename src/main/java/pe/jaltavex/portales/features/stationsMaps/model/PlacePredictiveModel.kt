/*
 * Pairs an address string with a placeId string, both required and non-null.
 */
package pe.jaltavex.portales.features.stationsMaps.model

data class PlacePredictiveModel(
    val address: String,
    val placeId: String,
)
