/*
 * Decides form validity; an invoice procedure also requires both sub-forms hidden.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal fun validForm(
    showBusinessForm: Boolean,
    showInvoiceForm: Boolean,
    formIsValid: Boolean,
    isInvoiceProcedure: Boolean
): Boolean {
    // For example, invoice procedure true with showInvoiceForm true and formIsValid true gives
    // false.
    return if (isInvoiceProcedure) {
        (!showBusinessForm && !showInvoiceForm && formIsValid)
    } else {
        formIsValid
    }
}
