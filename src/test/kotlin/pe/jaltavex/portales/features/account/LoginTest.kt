package pe.jaltavex.portales.features.account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.AccountRoutes

/** J03 log in with e-mail and password, J04 with Google, J07 the forgotten password; the login form's checks. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun openLogin() = launchApp().also {
        compose.waitForText("Iniciar sesión")
        compose.tap("Iniciar sesión")
        compose.waitForText("Recordar mis datos")
    }

    private fun fillLogin(email: String, password: String) {
        compose.type("Correo electrónico", email)
        compose.type("Contraseña", password)
    }

    @Test
    fun logInWithEmailAndPassword() {
        val user = server.user()
        openLogin()
        fillLogin(user.email, user.password)
        compose.onNode(isToggleable()).performClick()
        compose.tap("Iniciar sesión")
        compose.waitUntilIdle { storedToken() != null }
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val user = server.user()
        openLogin()
        fillLogin(user.email, "Otra9999")
        compose.tap("Iniciar sesión")
        compose.waitForText("Usuario o contraseña incorrectos")
        assertNull(storedToken())
    }

    @Test
    fun anEmptyEmailKeepsTheLoginButtonOff() {
        openLogin()
        fillLogin("ana@apparka.example", "Clave1234")
        compose.onNode(hasClickAction() and hasText("Iniciar sesión")).assertIsEnabled()
        compose.type("Correo electrónico", "")
        compose.onNode(hasClickAction() and hasText("Iniciar sesión")).assertIsNotEnabled()
    }

    @Test
    fun logInWithGoogle() {
        val user = server.user()
        val app = openLogin()
        compose.tap("Continuar con Google")
        compose.waitForIdle()
        app.signInWithGoogle(user.email, "Ana", "Quispe")
        compose.waitUntilIdle { storedToken() != null }
        assertEquals(21, user.googleId.length)
    }

    @Test
    fun aForgottenPasswordSendsTheRecoveryMail() {
        val user = server.user()
        openLogin()
        compose.tap("¿Olvidaste tu contraseña?")
        compose.waitForText("Enviar")
        compose.type("Correo electrónico", user.email)
        compose.tap("Enviar")
        compose.waitForText("Te enviamos un correo", substring = true)
        assertEquals(listOf(user.email), server.backend.part(AccountRoutes::class.java).recoveryMails)
    }
}
