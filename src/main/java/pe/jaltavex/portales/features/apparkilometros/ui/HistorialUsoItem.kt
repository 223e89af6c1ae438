/*
 * Immutable value holding a name, a date string, a location and the esFechaUso flag.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

data class HistorialUsoItem(
    val nombre: String,
    val esFechaUso: Boolean,
    val fecha: String,
    val ubicacion: String)
