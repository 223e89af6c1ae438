package pe.jaltavex.portales.features.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.texts
import pe.jaltavex.portales.testing.waitForText

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun explore() {
        val user = server.user()
        launchApp()
        compose.waitForText("Iniciar sesión")
        compose.onNodeWithText("Iniciar sesión").performClick()
        compose.waitForText("Recordar mis datos")
        println("TEXTS1 " + compose.texts())
        compose.onNode(hasSetTextAction() and hasText("Correo electrónico")).performTextReplacement(user.email)
        compose.onNode(hasSetTextAction() and hasText("Contraseña")).performTextReplacement(user.password)
        compose.waitForIdle()
        println("TEXTS2 " + compose.texts())
        compose.onNode(hasText("Iniciar sesión") and androidx.compose.ui.test.hasClickAction()).performClick()
        Thread.sleep(2000)
        compose.waitForIdle()
        println("TEXTS3 " + compose.texts())
    }
}
