/*
 * Plate entry whose isActive flag and nullable parking list are reassignable; parking is null
 * unless given.
 */
package pe.jaltavex.portales.features.enuna.model.eventual

data class PlacaModel(
    val id: Int,
    val placa: String,
    var isActive: Boolean,
    var parking: List<ParkingModel>? = null
)
