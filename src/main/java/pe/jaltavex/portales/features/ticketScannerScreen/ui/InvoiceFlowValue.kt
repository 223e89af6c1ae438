/*
 * Returns its argument unchanged, giving invoice flags one named pass-through.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal fun invoiceFlowValue(value: Boolean): Boolean {
    return value
}
