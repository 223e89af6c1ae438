/*
 * PopUpTo configuration that leaves the target route on the back stack.
 */
package pe.jaltavex.portales.features.scanner.screen

import androidx.navigation.PopUpToBuilder

object NonInclusivePopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(navigate: PopUpToBuilder) {
        navigate.inclusive = false
    }
}
