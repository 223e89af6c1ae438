/*
 * Maps raw contract and client records to domain models, passing fields positionally in each
 * constructor's order.
 */
package pe.jaltavex.portales.features.suscriptor.data

import pe.jaltavex.portales.features.suscriptor.model.AbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.ContratoModel

fun ContratoRaw.asContratoModel() = ContratoModel(nombrePlaya, idPlaya, nroContrato, idContrato, estadoLPR)

fun ClienteRaw.asAbonadoModel() = AbonadoModel(tipoDocumento, nroDocumento, cliente, correo)
