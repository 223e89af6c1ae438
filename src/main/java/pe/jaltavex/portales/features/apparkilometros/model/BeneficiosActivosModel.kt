/*
 * Pairs one usuarioPuntos value with a list of BeneficioActivoModel entries.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficiosActivosModel(
    val usuarioPuntos: Int,
    val beneficios: List<BeneficioActivoModel>
)
