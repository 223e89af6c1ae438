/*
 * Bundles the manufacturer, type and class option lists as ItemModel values.
 */
package pe.jaltavex.portales.features.soat.model

import pe.jaltavex.portales.components.ItemModel

data class VehicleManufacturerModel(
    val manufacturers: List<ItemModel>,
    val types: List<ItemModel>,
    val classes: List<ItemModel>
)
