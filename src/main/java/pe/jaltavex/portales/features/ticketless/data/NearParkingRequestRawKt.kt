/*
 * Converts a ParkingRaw into an ItemModel, with playaId as text for id, nombre as description and
 * direccion as value.
 */
package pe.jaltavex.portales.features.ticketless.data

import pe.jaltavex.portales.components.ItemModel

fun ParkingRaw.asModel(): ItemModel {
    return ItemModel(
        id = this.playaId.toString(),
        description = this.nombre,
        value = this.direccion
    )
}
