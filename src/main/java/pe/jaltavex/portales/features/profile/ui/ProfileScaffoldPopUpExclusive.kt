/*
 * Pop-up options that keep the popUpTo destination itself while removing everything above it.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.navigation.PopUpToBuilder

private object ProfileScaffoldPopUpExclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
