/*
 * Composable item renderer that looks up the debt at an index and passes it to ApparkaDebtItem,
 * together with the index, the current selected index and the selection callback.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import pe.jaltavex.portales.features.suscriptor.model.DebtModel

internal class ApparkaPickDebtItemRenderer(
    private val items: List<DebtModel>,
    private val selectedIndex: Int,
    private val onSelectedItem: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        ApparkaDebtItem(index, model, selectedIndex, onSelectedItem)
    }
}
