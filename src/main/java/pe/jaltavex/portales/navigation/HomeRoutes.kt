/*
 * Thin destinations that hand the NavHostController to their screens; only the help question route
 * reads a navigation argument, and the test screen takes no controller at all.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.helpCenter.ui.HelpAdditionalScreen
import pe.jaltavex.portales.features.helpCenter.ui.HelpCenterScreen
import pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionScreen
import pe.jaltavex.portales.features.home.ui.HomeScreen
import pe.jaltavex.portales.features.payMethods.ui.PaymentMenuScreen
import pe.jaltavex.portales.features.test.TestScreen

// NavHost destinations of ApparkaNavigation for Home, the help centre, the payment methods menu and the test screen.

@Composable
fun homeScreen(navController: NavHostController) {
    HomeScreen(navController)
}

@Composable
fun helpScreen(navController: NavHostController) {
    HelpCenterScreen(navController)
}

@Composable
fun helpQuestionScreen(navController: NavHostController) {
    // Falls back to 0 both when the entry or its bundle is absent and when the bundle lacks
    // "questionId", since Bundle.getInt returns 0 for a missing key.
    val questionId = navController.currentBackStackEntry?.arguments?.getInt("questionId") ?: 0
    HelpQuestionScreen(navController, questionId = questionId)
}

@Composable
fun helpAdditionalScreen(navController: NavHostController) {
    HelpAdditionalScreen(navController)
}

@Composable
fun paymentMenuScreen(navController: NavHostController) {
    PaymentMenuScreen(navController)
}

@Composable
fun testScreen() {
    TestScreen()
}
