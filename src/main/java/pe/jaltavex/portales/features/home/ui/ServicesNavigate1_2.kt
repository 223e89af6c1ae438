/*
 * Navigation options that pop the back stack to HomeScreen, keep it, and avoid duplicating the top
 * destination.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object ServicesNavigate1_2 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen", ServicesPopUpTo1_2)
    navigate.launchSingleTop = true
  }
}
