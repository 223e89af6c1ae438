/*
 * Inclusive popUpTo configuration, identical to PopUpToApparkilometrosInclusive, used by the Retry
 * navigation options.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToApparkilometrosInclusiveRetry : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
