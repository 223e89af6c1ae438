/*
 * Reaches the TestScreen route by replacing the activity's content with ApparkaNavigation, driven
 * by a NavController the test keeps. The test then navigates to the route by its string. The login
 * screen is awaited first, so the graph is composed before navigate is called.
 */
package pe.jaltavex.portales.features.home

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.navigation.ApparkaNavigation
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText

/** Nothing in the app opens the (developer) TestScreen route, so the test navigates to it. */
@RunWith(RobolectricTestRunner::class)
class TestScreenRouteTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun theTestRouteShowsTheWeekdayToggles() {
        // lateinit because the controller is assigned inside the composition, and it is read only
        // after the login text shows.
        lateinit var navController: NavHostController
        // setContent replaces what the activity showed with the navigation graph alone, so the
        // test holds the controller.
        launchApp().onActivity { it.setContent { navController = rememberNavController(); ApparkaNavigation(navController) } }
        compose.waitForText("Iniciar sesión")
        // navigate runs on the UI thread, and the string must match the route's name in the graph.
        compose.runOnUiThread { navController.navigate("TestScreen") }
        compose.waitForText("Domingo")
        // Tapping Lunes must turn its toggle on; assertIsOn checks the same node that was tapped.
        compose.onNodeWithText("Lunes").performClick().assertIsOn()
    }
}
