/*
 * Click action that navigates to SoatMenuScreen after popping back to HomeScreen, through
 * SoatMenuNavOptions.
 */
package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavController

internal class OpenSoatMenu(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("SoatMenuScreen", SoatMenuNavOptions)
    }
}
