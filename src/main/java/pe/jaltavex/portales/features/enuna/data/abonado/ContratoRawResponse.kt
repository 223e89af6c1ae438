/*
 * Maps a client's contract reply onto the ContratoAbonado model, turning the client and each
 * contract into their model types while keeping the contracts in order.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import pe.jaltavex.portales.features.enuna.model.abonado.Abonado
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.abonado.Estacionamiento

/**
 * The raw reply holds no isAbonado flag, so the caller passes it, and it defaults to false.
 */
fun AbonadoContratoRawResponse.asModel(isAbonado: Boolean = false): ContratoAbonado = ContratoAbonado(
    abonado = cliente.asModel(),
    estaciones = contratos.map { it.asModel() }.toList(),
    isAbonado = isAbonado
)

/**
 * A plain field copy of one contract.
 */
fun AbonadoContratoRaw.asModel(): Estacionamiento = Estacionamiento(
    nombrePlaya = nombrePlaya,
    idPlaya = idPlaya,
    nroContrato = nroContrato,
    idContrato = idContrato,
    estadoLPR = estadoLPR,
    estadoEnUna = estadoEnUna,
)

/**
 * Copies the four client fields by name.
 */
fun AbonadoClienteRaw.asModel(): Abonado = Abonado(
    tipoDocumento = tipoDocumento,
    nroDocumento = nroDocumento,
    cliente = cliente,
    correo = correo
)
