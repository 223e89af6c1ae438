/*
 * Keeps HomeScreen itself on the back stack when popping up to it.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object EnUnaVehiclesPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
