/*
 * Wraps viewModel.onInvoiceCheckedChange as a (Boolean) -> Unit callback, passing each value
 * unchanged.
 */
package pe.jaltavex.portales.features.reservas.ui

internal class InvoiceCheckedChangeHandler(private val viewModel: ReservaViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.onInvoiceCheckedChange(it)
    }
}
