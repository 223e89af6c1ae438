/*
 * Immutable value holder of one required string and one nullable string, compared by value.
 */
package pe.jaltavex.portales.features.home.model

data class ProductoModel(
    val imagenURL : String,
    val externalURL : String?
)
