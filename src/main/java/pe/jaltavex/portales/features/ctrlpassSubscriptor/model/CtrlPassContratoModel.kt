/*
 * Wraps contract entries in a read-only List; equality compares the whole list.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.model

data class CtrlPassContratoModel(val contratos: List<CtrlPassContratoItemModel>)
