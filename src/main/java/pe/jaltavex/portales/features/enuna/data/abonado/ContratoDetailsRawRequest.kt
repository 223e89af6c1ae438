/*
 * Maps the Gson types to the abonado UI models and back. Reads nest plates inside beneficiaries
 * inside contract details, while writes split a Beneficiario into a user update and a separate
 * plate request.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import androidx.compose.runtime.toMutableStateList

import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoDetalle
import pe.jaltavex.portales.features.enuna.model.abonado.Placa

/**
 * A null placas becomes an empty list, and the state list lets Compose see later edits.
 */
fun BeneficiarioRaw.asModel(): Beneficiario = Beneficiario(
    playaId,
    abonadoId,
    clienteAbonadoId,
    tipoDocumento,
    nroDocumento,
    nombres,
    paterno,
    materno,
    correo,
    (placas?.map { it.asModel() } ?: emptyList()).toMutableStateList()
)

/**
 * Only validaLPR == 1 gives true, so 0, 2 or any other value gives false.
 */
fun PlacaRaw.asModel(): Placa = Placa(
    placaId,
    placa,
    validaLPR == 1
)

fun ContratoDetalleRawResponse.asModel(): ContratoDetalle = ContratoDetalle(
    nroEspacios = cantidadEspacios,
    beneficiarios = beneficiarios.map { it.asModel() }.toMutableStateList()
)

fun Beneficiario.toRaw(): UpdateUserRawRequest = UpdateUserRawRequest(
    playaId = idPlaya,
    clienteAbonadoId = idClienteAbonado,
    tipoDocumento = tipoDocumento,
    nroDocumento = nroDocumento,
    nombres = nombres,
    paterno = paterno,
    materno = materno,
    correo = correo
)

/**
 * Reads each plate's current LPR state and writes true as 1 and false as 0, the reverse of the
 * PlacaRaw mapping.
 */
fun Beneficiario.toPlacaRaw(): AbonadoRaw = AbonadoRaw(
    playaId = idPlaya,
    abonadoId = idAbonado,
    placas = placas.map { PlacaRaw(it.idPlaca, it.placa, if (it.validaLPRState.value) 1 else 0) }
)
