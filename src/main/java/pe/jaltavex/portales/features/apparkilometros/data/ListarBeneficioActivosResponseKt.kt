/*
 * Turns the active-benefits response into the app model, with one entry per raw benefit in the
 * same order.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.BeneficioActivoModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosActivosModel

/**
 * An empty beneficios list gives an empty model list.
 */
fun ListarBeneficioActivosResponse.asBeneficiosActivosModel() =
    BeneficiosActivosModel(
        usuarioPuntos = usuarioPuntos,
        beneficios = beneficios.map {
            // A null descripcion or terminos becomes "" and a null dias becomes 0, while fotoUrl
            // and valor may stay null.
            BeneficioActivoModel(
                id = it.id,
                nombre = it.nombre,
                puntos = it.puntos,
                valor = it.valor,
                idTipo = it.idTipo,
                fotoUrl = it.foto,
                descripcion = it.descripcion.orEmpty(),
                terminosUrl = it.terminos.orEmpty(),
                dias = it.dias ?: 0,
                esInterno = if (it.idTipo == 1) 1 else 0
            )
        }
    )
