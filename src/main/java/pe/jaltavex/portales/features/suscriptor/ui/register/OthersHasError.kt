/*
 * Returns the duplicate flag unchanged, so a found duplicate counts as an error.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register

internal fun othersHasError(isFoundDuplicado: Boolean): Boolean = isFoundDuplicado
