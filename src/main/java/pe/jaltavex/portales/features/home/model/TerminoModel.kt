/*
 * Wraps a single Boolean flag in an immutable data class compared by value.
 */
package pe.jaltavex.portales.features.home.model

data class TerminoModel(
    val flagTerminos : Boolean
)
