/*
 * Checks the start-up version check against the stub backend. An accepted version and an
 * unreachable backend both lead to the welcome screen. A refused version shows the update prompt
 * instead of the account options.
 */
package pe.jaltavex.portales.features.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.StartRoutes

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun acceptedVersionReachesWelcome() {
        launchApp()
        compose.waitForText("¡Bienvenido a Apparka!")
        compose.onNodeWithText("Crear cuenta").assertExists()
        compose.onNodeWithText("Iniciar sesión").assertExists()
    }

    @Test
    fun aVersionCheckThatCannotRunStillReachesWelcome() {
        // With the backend stopped, the check cannot run, and the app must still go on to the
        // welcome screen.
        server.backend.stop()
        launchApp()
        compose.waitForText("¡Bienvenido a Apparka!")
    }

    @Test
    fun refusedVersionAsksForTheUpdate() {
        // Only 9.0.0 is accepted under this key. The running build must not be that version for
        // the update prompt to appear.
        server.backend.part(StartRoutes::class.java).acceptedVersions["google20"] = setOf("9.0.0")
        launchApp()
        compose.waitForText("Actualiza la aplicación", substring = true)
        compose.onNodeWithText("Crear cuenta").assertDoesNotExist()
    }
}
