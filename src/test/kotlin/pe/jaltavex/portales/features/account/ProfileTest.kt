/*
 * Covers the profile screen reached two ways: forced after the first login of a user with
 * flagUpdate 0, or opened from Home's Mi cuenta with a stored session. Each test drives the form,
 * then checks the backend's user record and the stored token. For Google, it also checks the
 * library's signed-in account.
 */
package pe.jaltavex.portales.features.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.Users

/** The profile completion forced after the first login, the profile edit, log out, the expired session. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** A user whose profile is not complete yet logs in: the app opens ProfileScreen/1. */
    private fun logInToCompleteProfile(): Users.User {
        // flagUpdate 0 marks the profile as not complete, which sends the login to the profile
        // form instead of Home.
        val user = server.user().apply { flagUpdate = 0 }
        compose.openLogin()
        compose.fillLogin(user.email, user.password)
        compose.tap("Iniciar sesión")
        compose.waitForText("Datos personales")
        // Both callers tap Guardar cambios next, so the notification address is already filled
        // when they do.
        compose.type("Correo para notificaciones", "avisos@apparka.example")
        return user
    }

    /** Home's Cuenta tab, its "Mi perfil" entry: ProfileScreen/0. */
    private fun openProfileFromHome() {
        compose.waitForText("Pagar ticket")
        compose.tap("Mi cuenta")
        compose.waitForText("Mi perfil")
        compose.tap("Mi perfil")
        compose.waitForText("Datos personales")
    }

    @Test
    fun completeTheProfileAfterTheFirstLogin() {
        val user = logInToCompleteProfile()
        compose.tap("Guardar cambios")
        compose.waitForText("Tus datos se actualizaron correctamente")
        compose.tap("Aceptar")
        compose.waitForText("Crear cuenta")
        assertEquals(1 to "avisos@apparka.example", user.flagUpdate to user.correoNotifica)
        // Completing the profile ends on Welcome with no stored token, so the user has to log in
        // again.
        assertNull(storedToken())
    }

    @Test
    fun editTheProfile() {
        val user = server.user()
        // The session is stored before launch so the app starts on Home.
        server.storeSession(user)
        launchApp()
        openProfileFromHome()
        compose.type("N° de celular", "912345678")
        compose.type("Correo para notificaciones", "avisos@apparka.example")
        compose.tap("Guardar cambios")
        compose.waitForText("Tus datos se actualizaron correctamente")
        compose.tap("Aceptar")
        compose.waitForText("Cerrar sesión")
        assertEquals("912345678", user.telefono)
        // The new phone also reaches the locally kept user data, not only the backend.
        assertEquals(true, prefs().getString("user_data", "")!!.contains("912345678"))
    }

    @Test
    fun logOutFromTheProfile() {
        val user = server.user()
        val app = compose.openLogin()
        compose.signInWithGoogle(app, "Continuar con Google", user.email, "Ana", "Quispe")
        openProfileFromHome()
        // The account is checked present first, so its absence after Cerrar sesión comes from the
        // logout.
        app.onActivity { assertNotNull(GoogleSignIn.getLastSignedInAccount(it)) }
        compose.tap("Cerrar sesión")
        compose.waitForText("Crear cuenta")
        assertNull(storedToken())
        app.onActivity { assertNull(GoogleSignIn.getLastSignedInAccount(it)) }
    }

    @Test
    fun anExpiredSessionLeadsToLogin() {
        server.backend.auth.ttlSeconds = 1
        logInToCompleteProfile()
        // With a 1-second token lifetime, a 2-second real sleep leaves the token expired by the
        // time Guardar cambios sends it.
        Thread.sleep(2_000)
        compose.tap("Guardar cambios")
        compose.waitForText("Tu sesión ha expirado", substring = true)
        compose.tap("Aceptar")
        compose.waitForText("Recordar mis datos")
        assertNull(storedToken())
    }
}
