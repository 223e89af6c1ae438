/*
 * Progress values defaulting to start 0, current 20, total 100, flagFinal false.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

data class ProgressData(
    val initProgress: Int = 0,
    val currentProgress: Int = 20,
    val totalProgress: Int = 100,
    val flagFinal: Boolean = false
)
