/*
 * Starts payment by turning the loading flag on, then requests an order number if the SDK is
 * usable, or calls doPay(null) otherwise.
 */
package pe.jaltavex.portales.features.reservas.ui

import androidx.compose.runtime.MutableState

internal class PayWithSelriNixAction(
    private val viewModel: ReservaViewModel,
    private val loadingSelriNix: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set before either branch runs; stopLoadingSelriNix clears it.
        loadingSelriNix.value = true
        val sdkUsable = viewModel.payWithSDK()
        if (sdkUsable) {
            viewModel.getOrderNumber()
        } else {
            viewModel.doPay(null)
        }
    }
}
