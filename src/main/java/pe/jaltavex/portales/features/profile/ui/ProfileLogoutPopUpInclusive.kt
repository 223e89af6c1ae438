/*
 * Pop-up options that also remove the destination named in the popUpTo call.
 */
package pe.jaltavex.portales.features.profile.ui

import androidx.navigation.PopUpToBuilder

private object ProfileLogoutPopUpInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
