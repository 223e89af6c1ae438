package pe.jaltavex.portales.features.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.texts
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.Users

/** J08 the profile completion forced after the first login, J11 the expired session. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** A user whose profile is not complete yet logs in: the app opens ProfileScreen/1. */
    private fun logInToCompleteProfile(): Users.User {
        val user = server.user().apply { flagUpdate = 0 }
        launchApp()
        compose.waitForText("Iniciar sesión")
        compose.tap("Iniciar sesión")
        compose.waitForText("Recordar mis datos")
        compose.type("Correo electrónico", user.email)
        compose.type("Contraseña", user.password)
        compose.tap("Iniciar sesión")
        compose.waitForText("Datos personales")
        compose.type("Correo para notificaciones", "avisos@apparka.example")
        return user
    }

    @Test
    fun completeTheProfileAfterTheFirstLogin() {
        val user = logInToCompleteProfile()
        println("PROFILE " + compose.texts())
        compose.tap("Guardar cambios")
        compose.waitForText("Tus datos se actualizaron correctamente")
        compose.tap("Aceptar")
        compose.waitForText("Crear cuenta")
        assertEquals(1 to "avisos@apparka.example", user.flagUpdate to user.correoNotifica)
        assertNull(storedToken())
    }

    @Test
    fun anExpiredSessionLeadsToLogin() {
        server.backend.auth.ttlSeconds = 1
        logInToCompleteProfile()
        Thread.sleep(2_000)
        compose.tap("Guardar cambios")
        compose.waitForText("Tu sesión ha expirado", substring = true)
        compose.tap("Aceptar")
        compose.waitForText("Recordar mis datos")
        assertNull(storedToken())
    }
}
