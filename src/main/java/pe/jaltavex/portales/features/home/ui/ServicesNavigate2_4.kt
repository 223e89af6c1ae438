/*
 * Navigation options for ServicesClick2_4: pop to HomeScreen, keep it, and launch the target as
 * single-top.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object ServicesNavigate2_4 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen", ServicesPopUpTo2_4)
    navigate.launchSingleTop = true
  }
}
