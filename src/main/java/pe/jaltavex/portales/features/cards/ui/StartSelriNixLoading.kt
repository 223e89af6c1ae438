/*
 * Click action that turns the SelriNix loading flag on, then asks the view model for an order
 * number.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.runtime.MutableState

internal class StartSelriNixLoading(
    private val viewModel: CardViewModel,
    private val loadingSelriNix: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        loadingSelriNix.value = true
        viewModel.getOrderNumber()
    }
}
