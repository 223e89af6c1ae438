/*
 * Marks a popUpTo as non-inclusive, so the target destination itself stays on the back stack.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
