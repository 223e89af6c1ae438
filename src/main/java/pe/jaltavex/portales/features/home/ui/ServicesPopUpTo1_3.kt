/*
 * Non-inclusive pop: entries above HomeScreen are removed, and HomeScreen stays.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object ServicesPopUpTo1_3 : Function1<PopUpToBuilder, Unit> {
  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
