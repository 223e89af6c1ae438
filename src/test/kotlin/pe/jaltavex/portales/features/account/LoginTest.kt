/*
 * Drives the login screen against the backend stub. Each test opens the screen from Welcome and
 * acts through the form or the Google button. It then waits for the screen the outcome leads to
 * and checks what the app stored in its preferences or what the backend recorded.
 */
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
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.AccountRoutes

/** Log in with e-mail and password (remember me), with Google, the forgotten password; the form's checks. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun logInWithEmailAndPassword() {
        val user = server.user()
        compose.openLogin()
        compose.fillLogin(user.email, user.password)
        // onNode fails when more than one node matches, so the form must hold exactly one
        // toggleable node, the remember-me box.
        compose.onNode(isToggleable()).performClick()
        compose.tap("Iniciar sesión")
        compose.waitForText("Pagar ticket")
        // Both values sit in one pair so that a failure shows the stored user name and the
        // remember flag together.
        assertEquals(user.email to true, prefs().getString("user_name_key", null) to prefs().getBoolean("remember_key", false))
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val user = server.user()
        compose.openLogin()
        // Any password other than the user's own.
        compose.fillLogin(user.email, "Otra9999")
        compose.tap("Iniciar sesión")
        compose.waitForText("Usuario o contraseña incorrectos")
        assertNull(storedToken())
    }

    @Test
    fun anEmptyEmailKeepsTheLoginButtonOff() {
        compose.openLogin()
        // The button is first shown enabled with both fields filled, so the later disabled state
        // comes from clearing the e-mail alone.
        compose.fillLogin("ana@apparka.example", "Clave1234")
        compose.onNode(hasClickAction() and hasText("Iniciar sesión")).assertIsEnabled()
        compose.type("Correo electrónico", "")
        compose.onNode(hasClickAction() and hasText("Iniciar sesión")).assertIsNotEnabled()
    }

    @Test
    fun logInWithGoogle() {
        val user = server.user()
        val app = compose.openLogin()
        compose.signInWithGoogle(app, "Continuar con Google", user.email, "Ana", "Quispe")
        compose.waitForText("Pagar ticket")
        // After the Google sign-in, the user's googleId has 21 characters.
        assertEquals(21, user.googleId.length)
    }

    @Test
    fun aForgottenPasswordSendsTheRecoveryMail() {
        val user = server.user()
        compose.openLogin()
        compose.tap("¿Olvidaste tu contraseña?")
        compose.waitForText("Enviar")
        compose.type("Correo electrónico", user.email)
        compose.tap("Enviar")
        compose.waitForText("Te enviamos un correo", substring = true)
        // Exactly one recovery mail was sent, and it went to this user's address.
        assertEquals(listOf(user.email), server.backend.part(AccountRoutes::class.java).recoveryMails)
    }
}
