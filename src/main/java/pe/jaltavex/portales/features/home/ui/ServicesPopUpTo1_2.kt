/*
 * Pop-up options that keep HomeScreen itself on the back stack when popping.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.PopUpToBuilder

internal object ServicesPopUpTo1_2 : Function1<PopUpToBuilder, Unit> {
  override fun invoke(popUpTo: PopUpToBuilder) {
    popUpTo.inclusive = false
  }
}
