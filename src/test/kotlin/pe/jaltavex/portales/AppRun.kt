package pe.jaltavex.portales

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.features.account.fillLogin
import pe.jaltavex.portales.features.account.openLogin
import pe.jaltavex.portales.features.account.tap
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
        compose.openLogin()
        show("Login", "Recordar mis datos")
        compose.fillLogin("demo@apparka.example", "Demo1234")
        compose.tap("Iniciar sesión")
        show("Home", "Pagar ticket")
        compose.tap("Servicios")
        show("Home: Servicios", "Servicios")
        compose.tap("Mi cuenta")
        show("Home: Mi cuenta", "Hola,", substring = true)
    }

    private fun show(screen: String, waitFor: String, substring: Boolean = false) {
        compose.waitForText(waitFor, substring)
        println("=== $screen")
        compose.texts().forEach { println("    $it") }
    }
}
