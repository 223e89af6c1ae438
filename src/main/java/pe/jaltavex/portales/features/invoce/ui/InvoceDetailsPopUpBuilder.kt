/*
 * Navigation popUpTo setting that pops entries above the target but keeps the target on the back
 * stack.
 */
package pe.jaltavex.portales.features.invoce.ui

import androidx.navigation.PopUpToBuilder

internal object InvoceDetailsPopUpBuilder : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popup: PopUpToBuilder) {
        popup.inclusive = false
    }
}
