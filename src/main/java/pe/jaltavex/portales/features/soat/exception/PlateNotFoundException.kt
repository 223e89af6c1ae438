/*
 * Exception that keeps the SoatCotizacionModel it concerns in data, beside its message.
 */
package pe.jaltavex.portales.features.soat.exception

import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel

class PlateNotFoundException(message: String, val data: SoatCotizacionModel) : Exception(message)
