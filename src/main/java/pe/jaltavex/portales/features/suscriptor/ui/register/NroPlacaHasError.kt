/*
 * True unless the text is six characters and not blank; "AB123" (five characters) is an error.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

internal fun nroPlacaHasError(nroPlaca: String): Boolean = nroPlaca.isBlank() || nroPlaca.length != 6
