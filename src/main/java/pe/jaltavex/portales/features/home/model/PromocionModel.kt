/*
 * Same shape as ProductoModel, a required string plus a nullable one, but a distinct type.
 */
package pe.jaltavex.portales.features.home.model

data class PromocionModel (
    val imagenURL : String,
    val externalURL : String?
)
