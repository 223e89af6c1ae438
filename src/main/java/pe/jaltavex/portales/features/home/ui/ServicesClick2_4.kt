/*
 * Click handler that navigates to the SuscriptorWelcomeScreen route with the back-stack options
 * from ServicesNavigate2_4.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class ServicesClick2_4(
  private val navController: NavController,
) : Function0<Unit> {
  override fun invoke() {
    navController.navigate("SuscriptorWelcomeScreen", ServicesNavigate2_4)
  }
}
