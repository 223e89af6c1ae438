/*
 * Shows the splash screen while the view model reports the session state. When `data` becomes
 * true, it moves to the welcome screen. On failure, it clears the session and shows a dialog whose
 * action opens the app's store listing. Navigation runs at most once, guarded by a remembered flag
 * and a check of the current route. The centered logo is drawn in every state, under any dialog.
 */
package pe.jaltavex.portales.features.splash.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pe.jaltavex.portales.components.ApparkaWhite
import pe.jaltavex.portales.components.ShowDialogSuccess01
import pe.jaltavex.portales.ui.theme.apparka_color7

@Composable
fun ApparkaSplashScreen(
    navController: NavController,
    model: ApparkaSplashViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Stops a repeated `true` emission during later recompositions from starting a second
    // navigation.
    var hasNavigated by remember { mutableStateOf(false) }

    if (state.data == true && !hasNavigated) {
        LaunchedEffect(Unit) {
            // Navigates only while splash is still on top, so a late effect never pushes Welcome
            // over another screen.
            if (navController.currentDestination?.route == "SplashScreen") {
                hasNavigated = true
                navController.navigate("WelcomeScreen") {
                    // Removing splash from the back stack means pressing back on Welcome leaves
                    // instead of returning here.
                    popUpTo("SplashScreen") {
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            }
        }
    }

    if (state.isFailure()) {
        // Keyed on `Unit`, so the session is cleared once while the failure branch stays composed,
        // not on every recomposition.
        LaunchedEffect(Unit) { model.clearSession() }
        ShowDialogSuccess01(
            show = state.showDialog,
            message = state.message,
            action = {
                state.onAction.invoke()
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=pe.jaltavex.portales")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        )
    }

    SplashContent()
}

@Composable
fun SplashContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(apparka_color7),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's height is fixed at 165 dp and centered by the column's arrangement and
        // alignment.
        ApparkaWhite(modifier.height(165.dp))
    }
}
