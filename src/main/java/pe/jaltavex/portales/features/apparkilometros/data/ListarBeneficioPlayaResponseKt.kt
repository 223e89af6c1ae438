/*
 * Turns each raw beach entry of the reply into a BeneficioPlayaModel, in the same order, copying
 * id, idPlaya and nombre; validation and message are dropped.
 */
@file:JvmName("ListarBeneficioPlayaResponseKt")

package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.BeneficioPlayaModel

fun ListarBeneficioPlayaResponse.asBeneficioPlayasModel(): List<BeneficioPlayaModel> {
    return playas.map { playa ->
        BeneficioPlayaModel(
            id = playa.id,
            idPlaya = playa.idPlaya,
            nombre = playa.nombre,
        )
    }
}
