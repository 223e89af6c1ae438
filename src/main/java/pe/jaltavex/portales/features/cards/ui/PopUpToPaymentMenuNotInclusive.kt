/*
 * Sets inclusive to false so popUpTo leaves PaymentMenuScreen itself on the back stack.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToPaymentMenuNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
