/*
 * Pairs a space count with its abonados, held in a mutable ArrayList.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.model

data class CtrlPassContratoAbonadoModel(
    val nroEspacios: Int,
    val abonados: ArrayList<CtrlPassContratoAbonadoItemModel>
)
