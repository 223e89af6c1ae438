/*
 * Navigation options that pop back to HomeScreen without removing it, and reuse the destination if
 * already on top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object ServicesNavigate1_3 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen", ServicesPopUpTo1_3)
    navigate.launchSingleTop = true
  }
}
