/*
 * Extension functions turn the Gson response classes into the feature's model classes. Each
 * top-level response mapper calls the matching item mapper once per list element, so an entry's
 * fields pass through unchanged apart from one rename and the derived isSelect. The validacion and
 * mensaje fields of both list responses are not carried into the models.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoModel

/**
 * Maps each contract in order; an empty contrato list gives a model with an empty list.
 */
fun ContratoControlPassResponse.asModel(): CtrlPassContratoModel =
    CtrlPassContratoModel(
        contratos = contratos.map { it.asModel() },
    )

/**
 * A plain field copy, except that idContrato becomes the model's contratoId.
 */
fun ContratoControlPassItem.asModel(): CtrlPassContratoItemModel =
    CtrlPassContratoItemModel(
        contratoId = idContrato,
        nroContrato = nroContrato,
        playaId = playaId,
        nombrePlaya = nombrePlaya,
    )

/**
 * isSelect is derived, not received. It is true only when controlPassId has a non-whitespace
 * character, so "" and "  " both give false.
 */
fun ContratoControlPassAbonadoItemResponse.asModel(): CtrlPassContratoAbonadoItemModel =
    CtrlPassContratoAbonadoItemModel(
        playaId = playaId,
        abonadoId = abonadoId,
        clienteAbonadoId = clienteAbonadoId,
        documentType = documentType,
        documentNumber = documentNumber,
        names = names,
        paterno = paterno,
        materno = materno,
        email = email,
        telefono = telefono,
        controlPassId = controlPassId,
        isSelect = controlPassId.isNotBlank(),
    )

/**
 * nroEspacios is copied as is; the abonado list is mapped element by element, in order, and the
 * result is cast to ArrayList for the model's abonados parameter.
 */
fun ContratoControlPassAbonadosResponse.asModel(): CtrlPassContratoAbonadoModel =
    CtrlPassContratoAbonadoModel(
        nroEspacios = nroEspacios,
        abonados = abonados.map { it.asModel() } as ArrayList<CtrlPassContratoAbonadoItemModel>,
    )
