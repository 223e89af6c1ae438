/*
 * Plain value holder pairing nameRes and imageRes with a costAkm amount.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

/**
 * Being a data class, equality compares all three Int fields.
 */
data class BeneficioItem(
    val nameRes: Int,
    val costAkm: Int,
    val imageRes: Int
)
