/*
 * Click action that navigates to CtrlPassScreen after popping back to HomeScreen, through
 * CtrlPassNavOptions.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class OpenCtrlPass(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("CtrlPassScreen", CtrlPassNavOptions)
    }
}
