/*
 * Callback that first clears the shared second-popup flag, so Compose hides it, then navigates
 * home via navigateToHomeScreenSafely.
 */
package pe.jaltavex.portales.features.apparkilometros.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class CloseSecondPopupAndNavigateHome(
    private val navController: NavController,
    private val showSecondPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSecondPopup.value = false
        navigateToHomeScreenSafely(navController)
    }
}
