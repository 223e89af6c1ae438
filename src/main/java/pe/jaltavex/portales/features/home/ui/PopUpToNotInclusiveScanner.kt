/*
 * Configures popUpTo so that the target destination stays and only the entries above it are
 * removed.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

object PopUpToNotInclusiveScanner : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
