/*
 * Click handler that navigates to the ApparkilometrosScreen route with the back-stack options from
 * ServicesNavigate2_10.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class ServicesClick2_10(
  private val navController: NavController,
) : Function0<Unit> {
  override fun invoke() {
    navController.navigate("ApparkilometrosScreen", ServicesNavigate2_10)
  }
}
