/*
 * Holds an hour and minute as plain integers, with no range checks.
 */
package pe.jaltavex.portales.features.reservas.model

data class TimeModel(
    val hour: Int,
    val minute: Int
)
