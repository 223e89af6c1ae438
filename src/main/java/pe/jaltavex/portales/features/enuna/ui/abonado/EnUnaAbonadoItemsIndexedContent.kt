/*
 * Renders one beneficiary row of a lazy list by taking the item at the given index and passing it
 * to BeneficiarioContent, with callbacks built from the shared view model.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario

class EnUnaAbonadoItemsIndexedContent(
    private val items: List<Beneficiario>,
    private val viewModel: EnUnaAbonadoViewModel,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws IndexOutOfBoundsException.
        val beneficiarios: Beneficiario = items[index]
        BeneficiarioContent(
            item = beneficiarios,
            position = index,

            onBlock = EnUnaAbonadoGotoBeneficiarioViewFunction(viewModel),
            onEditPlate = EnUnaAbonadoOnAddFunction(viewModel),
            onDelete = EnUnaAbonadoDeleteItemFunction(viewModel),
            onNotification = EnUnaAbonadoOnActiveFunction(viewModel)
        )
    }
}
