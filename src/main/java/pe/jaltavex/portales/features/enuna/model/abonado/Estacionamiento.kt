/*
 * Describes one parking lot under a contract: its name, ids, contract number and two status flags.
 */
package pe.jaltavex.portales.features.enuna.model.abonado

data class Estacionamiento(
    val nombrePlaya: String,
    val idPlaya: Int,
    val nroContrato: String,
    val idContrato: Int,
    val estadoLPR: Boolean,
    val estadoEnUna: Boolean
)
