/*
 * Immutable value for one abonado: playa and client ids, identity document, names, contact fields,
 * control pass id, selection flag and message.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.model

/**
 * Since every field is a val, changing isSelect means creating a copy.
 */
data class CtrlPassContratoAbonadoItemModel(
    val playaId: Int,
    val abonadoId: Int,
    val clienteAbonadoId: Int,
    val documentType: String,
    val documentNumber: String,
    val names: String,
    val paterno: String,
    val materno: String,
    val email: String,
    val telefono: String = "",
    val controlPassId: String,
    val isSelect: Boolean = false,
    val message: String = ""
)
