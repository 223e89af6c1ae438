/*
 * Flattens each assigned entry and its nested benefit into one BeneficioAsignadoModel, keeping the
 * user's points and the list order.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import pe.jaltavex.portales.features.apparkilometros.model.BeneficioAsignadoModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosAsignadosModel

/**
 * inicio and final map to fechaCanje and fechaVencimiento. A blank playa such as "" or "  "
 * becomes null, while any other text is kept; codigo and idPlaya pass through unchanged, and
 * validacion and mensaje are not carried over.
 */
fun ListarBeneficioAsignadoResponse.asBeneficiosAsignadosModel() =
    BeneficiosAsignadosModel(
        usuarioPuntos = usuarioPuntos,
        beneficiosAsignados = beneficiosAsignados.map { beneficioAsignado ->
            BeneficioAsignadoModel(
                idBeneficio = beneficioAsignado.beneficio.id,
                idUsuarioBeneficio = beneficioAsignado.idUsuarioBeneficio,
                nombre = beneficioAsignado.beneficio.nombre,
                fechaCanje = beneficioAsignado.inicio,
                fechaVencimiento = beneficioAsignado.final,
                esInterno = if (beneficioAsignado.beneficio.idTipo == 1) 1 else 0,
                codigo = beneficioAsignado.codigo,
                idPlaya = beneficioAsignado.idPlaya,
                playa = beneficioAsignado.playa.takeIf { it.isNotBlank() }
            )
        }
    )
