/*
 * Groups one AbonadoModel with its list of ContratoModel station contracts.
 */
package pe.jaltavex.portales.features.suscriptor.model

data class ContratoAbonadoModel(
    val abonado: AbonadoModel,
    val estaciones: List<ContratoModel>
)
