/*
 * Exception whose data property carries a SoatCotizacionModel alongside the message text.
 */
package pe.jaltavex.portales.features.soat.exception

import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel

class PlateUpdatedException(
    message: String,
    val data: SoatCotizacionModel
) : Exception(message)
