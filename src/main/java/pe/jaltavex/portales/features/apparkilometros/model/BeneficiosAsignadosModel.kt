/*
 * Holds a user's point total together with the list of benefits assigned to them.
 */
package pe.jaltavex.portales.features.apparkilometros.model

data class BeneficiosAsignadosModel(
    val usuarioPuntos: Int,
    val beneficiosAsignados: List<BeneficioAsignadoModel>
)
