/*
 * Pop-up options that set inclusive to false, which keeps the popUpTo destination itself.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object ServicesPopUpTo2_6 : Function1<PopUpToBuilder, Unit> {
  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
