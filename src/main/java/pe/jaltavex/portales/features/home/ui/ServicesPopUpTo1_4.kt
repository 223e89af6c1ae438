/*
 * Pop-up options that set inclusive to false, so HomeScreen survives the pop.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object ServicesPopUpTo1_4 : Function1<PopUpToBuilder, Unit> {
  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
