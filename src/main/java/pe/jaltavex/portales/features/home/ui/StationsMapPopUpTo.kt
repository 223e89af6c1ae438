/*
 * Pops up to HomeScreen but keeps HomeScreen itself on the back stack.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object StationsMapPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
