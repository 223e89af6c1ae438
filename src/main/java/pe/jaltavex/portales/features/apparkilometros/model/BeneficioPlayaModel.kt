/*
 * Immutable value holder of three non-null fields, compared by value.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficioPlayaModel(
    val id: Int,
    val idPlaya: Int,
    val nombre: String
)
