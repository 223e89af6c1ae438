/*
 * Turns an index into a key by passing it and items[index] to the key function.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays

import pe.jaltavex.portales.features.suscriptor.model.DebtModel

internal class ApparkaPickDebtItemKey(
    private val key: (Int, DebtModel) -> Any,
    private val items: List<DebtModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
