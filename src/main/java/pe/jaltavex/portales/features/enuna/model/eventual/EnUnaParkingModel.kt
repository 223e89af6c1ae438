/*
 * Parking entry whose isSelected flag starts false unless given, and can change later.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class EnUnaParkingModel(
    val id: Int,
    val playa: String,
    val distrito: String,
    var isSelected: Boolean = false
)
