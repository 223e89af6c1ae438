/*
 * Configures popUpTo so that the target destination is also removed from the back stack.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveGraphRoot : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
