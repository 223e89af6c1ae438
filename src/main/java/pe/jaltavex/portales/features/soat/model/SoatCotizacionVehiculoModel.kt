/*
 * Holds a vehicle's details: the free-text fields, year and passenger count as strings, and the
 * catalog picks as ItemModel values.
 */
package pe.jaltavex.portales.features.soat.model

import pe.jaltavex.portales.components.ItemModel

data class SoatCotizacionVehiculoModel(
    val vehiclePlate: String,
    val engine: String,
    val serie: String,
    val clase: ItemModel,
    val tipo: ItemModel,
    val marca: ItemModel,
    val modelo: ItemModel,
    val yearManufacture: String,
    val uso: ItemModel,
    val passengers: String
)
