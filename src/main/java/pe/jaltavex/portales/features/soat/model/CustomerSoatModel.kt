/*
 * Data class holding one cotizacionId that may be null.
 */
package pe.jaltavex.portales.features.soat.model

data class CustomerSoatModel(
    val cotizacionId: String?,
)
