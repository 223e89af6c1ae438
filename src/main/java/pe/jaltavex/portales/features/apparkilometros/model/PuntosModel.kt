package pe.jaltavex.portales.features.apparkilometros.model

data class PuntosModel(
    val descripcion: String,
    val nivel: String,
    val rangoInicial: Int,
    val rangoFinal: Int,
    val flagFinal: Boolean,
    val puntos: Int,
    val flagPuntos: Boolean
) {
    // Calcular el progreso (0.0f a 1.0f)
    val progresoActual: Float
        get() {
            // Example: range 100 to 300 with 200 points gives 0.5, so porcentajeProgreso is 50.
            val rangoTotal = rangoFinal - rangoInicial
            val progresoEnNivel = puntos - rangoInicial
            // An empty or inverted range gives 0 instead of dividing by zero; points outside the
            // range clamp to 0 or 1.
            return if (rangoTotal > 0) {
                (progresoEnNivel.toFloat() / rangoTotal.toFloat()).coerceIn(0f, 1f)
            } else 0f
        }

    // Calcular porcentaje
    val porcentajeProgreso: Int
        get() = (progresoActual * 100).toInt()

    // Verificar si está en su último nivel
    val isNivelFinal: Boolean
        get() = flagFinal

    // Verificar si hay puntos disponibles
    fun tienePuntos(): Boolean = flagPuntos
}
