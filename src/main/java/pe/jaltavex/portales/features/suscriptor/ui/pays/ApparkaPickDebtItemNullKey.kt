package pe.jaltavex.portales.features.suscriptor.ui.pays

import pe.jaltavex.portales.features.suscriptor.model.DebtModel

internal class ApparkaPickDebtItemNullKey(
    private val items: List<DebtModel>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException rather than returning null.
     */
    override fun invoke(index: Int): Any? {
        // The item is read for its index check only; the result is always null.
        items[index]
        return null
    }
}
