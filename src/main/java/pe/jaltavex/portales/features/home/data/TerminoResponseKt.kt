/*
 * Converts a TerminoResponse into a TerminoModel that keeps only flagTerminos and drops validation
 * and message.
 */
@file:JvmName("TerminoResponseKt")

package pe.jaltavex.portales.features.home.data

import pe.jaltavex.portales.features.home.model.TerminoModel

fun TerminoResponse.asModel(): TerminoModel {
    return TerminoModel(flagTerminos)
}
