package pe.jaltavex.portales.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.robolectric.Robolectric
import pe.jaltavex.portales.ui.theme.Apparka20Theme

/**
 * Shows a composable in a plain ComponentActivity, in the app's theme. The app's own Application
 * and MainActivity need the Hilt graph, which the components do not.
 */
fun showInActivity(content: @Composable () -> Unit) {
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .setContent { Apparka20Theme { content() } }
}
