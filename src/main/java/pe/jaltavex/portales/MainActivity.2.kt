package pe.jaltavex.portales

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import pe.jaltavex.portales.navigation.ApparkaNavigation

/**
 * Root composable that hosts all navigation on a white, full-screen background anchored to the top
 * start.
 */
@Composable
fun ApparkaApp() {
    // Remembered so the same controller and its back stack survive recomposition.
    val navController = rememberNavController()
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Center, // Centra verticalmente
            horizontalAlignment = Alignment.CenterHorizontally // Centra horizontalmente
        ) {
            ApparkaNavigation(navController = navController)
        }
    }
}
