/*
 * Pairs a subscriber with their parking contracts, plus a mutable flag defaulting to false.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

data class ContratoAbonado(
    val abonado: Abonado,
    val estaciones: List<Estacionamiento>,
    var isAbonado: Boolean = false
)
