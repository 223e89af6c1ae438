/*
 * Navigation options for ServicesClick2_10: pop to HomeScreen, keep it, and launch the target as
 * single-top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object ServicesNavigate2_10 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen", ServicesPopUpTo2_10)
    navigate.launchSingleTop = true
  }
}
