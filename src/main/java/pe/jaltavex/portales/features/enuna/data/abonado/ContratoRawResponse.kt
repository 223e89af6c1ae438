package pe.jaltavex.portales.features.enuna.data.abonado

import pe.jaltavex.portales.features.enuna.model.abonado.Abonado
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.abonado.Estacionamiento

/**
 * isAbonado is not read from the response; the caller supplies it, and it defaults to false.
 */
fun AbonadoContratoRawResponse.asModel(isAbonado: Boolean = false): ContratoAbonado = ContratoAbonado(
    cliente = cliente.asModel(),
    contratos = contratos.map { it.asModel() }.toList(),
    isAbonado = isAbonado
)

/**
 * estadoLPR becomes permiteLPRPlaya and estadoEnUna becomes tieneEnuna.
 */
fun AbonadoContratoRaw.asModel(): Estacionamiento = Estacionamiento(
    nombrePlaya = nombrePlaya,
    idPlaya = idPlaya,
    nroContrato = nroContrato,
    idContrato = idContrato,
    permiteLPRPlaya = estadoLPR,
    tieneEnuna = estadoEnUna,
)

fun AbonadoClienteRaw.asModel(): Abonado = Abonado(
    tipoDocumento = tipoDocumento,
    nroDocumento = nroDocumento,
    cliente = cliente,
    correo = correo
)
