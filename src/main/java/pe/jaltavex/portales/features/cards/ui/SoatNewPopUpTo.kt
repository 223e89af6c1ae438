/*
 * Pop-up settings that leave the popUpTo destination itself on the back stack.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.navigation.PopUpToBuilder

internal object SoatNewPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
