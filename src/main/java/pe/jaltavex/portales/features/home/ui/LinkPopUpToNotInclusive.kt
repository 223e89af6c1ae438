/*
 * PopUpTo options that leave the target destination itself on the stack.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object LinkPopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
