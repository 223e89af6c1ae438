/*
 * Groups a contract's space count with the beneficiaries registered under it.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

data class ContratoDetalle(
    val nroEspacios: Int,
    val beneficiarios: List<Beneficiario>
)
