/*
 * One contract entry: its ids, contract number and playa name, compared by value.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.model

data class CtrlPassContratoItemModel(
    val contratoId: Int,
    val nroContrato: String,
    val playaId: Int,
    val nombrePlaya: String,
){
}
