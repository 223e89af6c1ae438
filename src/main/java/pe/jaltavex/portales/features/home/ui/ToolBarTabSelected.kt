package pe.jaltavex.portales.features.home.ui

import androidx.compose.runtime.MutableState

/** Selección de pestaña en `ToolBarHome`: refresca el saldo y, en la pestaña 1, los puntos. */
internal class ToolBarTabSelected(
    private val viewModel: HomeViewModel,
    private val selectedItem: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(selected: Int) {
        selectedItem.value = selected
        // Balance refreshes on every selection, including reselecting the current tab. Points
        // refresh only for tab 1.
        viewModel.refreshBalance()
        if (selected == 1) viewModel.refreshPuntos()
    }
}
