package pe.jaltavex.portales

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.texts
import pe.jaltavex.portales.testing.waitForText

/**
 * README's "run" command (not a test; surefire's default includes skip it): starts the app under
 * Robolectric from MainActivity against the replacement backend with its demo data, goes the main
 * way through it and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun run() {
        server.backend.withDemoData()
        launchApp()
        show("Welcome", "Crear cuenta")
    }

    private fun show(screen: String, waitFor: String) {
        compose.waitForText(waitFor)
        println("=== $screen")
        compose.texts().forEach { println("    $it") }
    }
}
