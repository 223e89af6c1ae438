/*
 * Immutable parking entry holding only an id and playa.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class ParkingModel(
    val id: Int,
    val playa: String
)
