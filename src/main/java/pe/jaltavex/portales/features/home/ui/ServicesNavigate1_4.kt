/*
 * Navigation options that clear entries above HomeScreen and set launchSingleTop so repeat taps
 * don't stack copies.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

internal object ServicesNavigate1_4 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen", ServicesPopUpTo1_4)
    navigate.launchSingleTop = true
  }
}
