/*
 * Starts the app's Compose UI. MainActivity installs the splash screen, gets the Firebase
 * Analytics instance, then sets the themed ApparkaApp content. ApparkaApp creates a navigation
 * controller and hands it to ApparkaNavigation inside a white full-screen box.
 */
package pe.jaltavex.portales

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import pe.jaltavex.portales.navigation.ApparkaNavigation
import pe.jaltavex.portales.ui.theme.Apparka20Theme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate, so that the splash theme is applied before the activity draws.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        
        // Inicializar Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        
        setContent {
            Apparka20Theme {
                ApparkaApp()
            }
        }
    }
}

@Composable
fun ApparkaApp() {
    // rememberNavController keeps the same controller across recompositions, so navigation state
    // is not lost.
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
