/*
 * Builds a PuntosModel from a points reply, trimming leading and trailing whitespace from
 * descripcion and nivel and copying the numbers and flags unchanged; validation and message are
 * not carried over.
 */
@file:JvmName("PuntosResponseKt")

package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel

fun PuntosResponse.asPuntosModel(): PuntosModel {
    return PuntosModel(
        descripcion = descripcion.trim(),
        nivel = nivel.trim(),
        rangoInicial = rangoInicial,
        rangoFinal = rangoFinal,
        flagFinal = flagFinal,
        puntos = puntos,
        flagPuntos = flagPuntos,
    )
}
