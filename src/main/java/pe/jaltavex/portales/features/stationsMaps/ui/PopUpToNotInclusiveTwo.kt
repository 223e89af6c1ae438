/*
 * Identical to PopUpToNotInclusive: sets inclusive to false, so the popUpTo target is kept.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusiveTwo : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
