package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.BeneficioDetalleModel

/**
 * Only this detail mapping trims the name and turns CRLF into LF. The list mapping passes text
 * unchanged. idTipo 1 gives esInterno 1; any other type gives 0.
 */
fun GetBeneficioResponse.asBeneficioDetalleModel() = BeneficioDetalleModel(
    id = beneficio.id,
    nombre = beneficio.nombre.trim(),
    usuarioPuntos = usuarioPuntos,
    puntos = beneficio.puntos,
    valor = beneficio.valor,
    idTipo = beneficio.idTipo,
    fotoUrl = beneficio.foto,
    descripcion = beneficio.descripcion?.replace("\r\n", "\n").orEmpty(),
    terminosUrl = beneficio.terminos.orEmpty(),
    dias = beneficio.dias ?: 0,
    esInterno = if (beneficio.idTipo == 1) 1 else 0
)
