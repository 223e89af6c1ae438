/*
 * popUpTo configuration that makes the pop inclusive, so the named destination itself is also
 * removed.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToApparkilometrosInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
