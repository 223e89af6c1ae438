/*
 * A navigation action that, when invoked, calls the project's safePopBackStack extension on the
 * held NavController.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.navigation.NavController
import pe.jaltavex.portales.navigation.safePopBackStack

internal class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.safePopBackStack()
    }
}
