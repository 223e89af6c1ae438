/*
 * Fills a lazy list with the balance model's details, one ApparkaMovementItem per entry, looked up
 * by its index.
 */
package pe.jaltavex.portales.features.wallet.ui.information

import pe.jaltavex.portales.features.movimientos.model.BalanceModel

private class LazyBalanceDetails(
    private val model: BalanceModel
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val details = model.details
        // A null key makes Compose key each row by its position.
        lazyColumn.items(
            count = details.size,
            key = null,
            itemContent = { value ->
                ApparkaMovementItem(details[value])
            }
        )
    }
}
