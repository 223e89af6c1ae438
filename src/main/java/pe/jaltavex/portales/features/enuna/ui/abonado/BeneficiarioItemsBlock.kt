/*
 * Adds one lazy-list row per plate of a beneficiario and renders each with PlateContent, passing
 * the beneficiario's index and the plate's position so the delete and checked callbacks can tell
 * which plate of which beneficiario was touched.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.lazy.LazyListScope

import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario

// Lists the plates of one beneficiario.
internal class BeneficiarioItemsBlock(
    private val item: Beneficiario,
    private val beneficiarioIndex: Int,
    private val onDeleteBeneficiarioPlacaClick: Function2<Int, Int, Unit>,
    private val onBeneficiarioCheckedChanged: Function3<Int, Int, Boolean, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Plates are read once per call, so the rows show the list as it was at that moment.
        val items = item.placasState.value
        val beneficiarioIndex = beneficiarioIndex
        val onDeleteBeneficiarioPlacaClick = onDeleteBeneficiarioPlacaClick
        val onBeneficiarioCheckedChanged = onBeneficiarioCheckedChanged
        // With a null key, rows are identified by their position.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = BeneficiarioItemContentType(items),
            itemContent = { index ->
                PlateContent(
                    beneficiarioIndex,
                    index,
                    items[index],
                    onDeleteBeneficiarioPlacaClick,
                    onBeneficiarioCheckedChanged
                )
            }
        )
    }
}
