/*
 * Navigation options that pop back to HomeScreen, keeping it on the stack, and avoid duplicating
 * the top destination.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

private object HomeScreenNavOptions : (NavOptionsBuilder) -> Unit {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.popUpTo("HomeScreen") {
      inclusive = false
    }
    navigate.launchSingleTop = true
  }
}
