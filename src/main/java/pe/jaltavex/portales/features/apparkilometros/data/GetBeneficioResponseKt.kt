package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.BeneficioDetalleModel

/**
 * Only this detail mapping trims the name and turns CRLF into LF. The list mapping passes text
 * unchanged. idTipo 1 gives isCupon 1; any other type gives 0.
 */
fun GetBeneficioResponse.asBeneficioDetalleModel() = BeneficioDetalleModel(
    idBeneficio = beneficio.id,
    nombreBeneficio = beneficio.nombre.trim(),
    usuarioPuntos = usuarioPuntos,
    puntosRequeridos = beneficio.puntos,
    valor = beneficio.valor,
    idTipoBeneficio = beneficio.idTipo,
    imagenBase64 = beneficio.foto,
    descripcion = beneficio.descripcion?.replace("\r\n", "\n").orEmpty(),
    terminosCondiciones = beneficio.terminos.orEmpty(),
    dias = beneficio.dias ?: 0,
    isCupon = if (beneficio.idTipo == 1) 1 else 0
)
