/*
 * Contract entry holding playa name and id, contract number and id, and an estadoLPR flag.
 */
package pe.jaltavex.portales.features.suscriptor.model

data class ContratoModel(
    val nombrePlaya: String,
    val idPlaya: Int,
    val nroContrato: String,
    val idContrato: Int,
    val estadoLPR: Boolean
)
