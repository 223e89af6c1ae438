/*
 * Pop-up options for ServicesNavigate2_10 that leave HomeScreen on the back stack.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object ServicesPopUpTo2_10 : Function1<PopUpToBuilder, Unit> {
  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
