/*
 * Drives account creation from Welcome's Crear cuenta. The e-mail path fills both steps and checks
 * the user the backend created. The Google path checks that the names and the e-mail come
 * pre-filled from the sign-in. openRegister returns the scenario, which the Google path needs to
 * answer the sign-in.
 */
package pe.jaltavex.portales.features.account

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText

/** Register with e-mail in two steps, register with Google (the e-mail form comes pre-filled). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun openRegister() = launchApp().also {
        compose.waitForText("Crear cuenta")
        compose.tap("Crear cuenta")
        compose.waitForText("Regístrate con tu correo")
    }

    /**
     * The rest of step 1, shared by both paths, which reach it with the names typed or pre-filled;
     * Siguiente must then lead to step 2.
     */
    private fun fillPersonalData() {
        compose.type("Apellido materno", "Vega")
        compose.type("N° de documento", "41234567")
        compose.type("N° de celular", "987000111")
        compose.tap("Siguiente")
        compose.waitForText("Paso 2 de 2")
    }

    @Test
    fun registerWithEmail() {
        openRegister()
        compose.tap("Regístrate con tu correo")
        compose.waitForText("Paso 1 de 2")
        compose.type("Nombres", "Lucía")
        compose.type("Apellido paterno", "Torres")
        fillPersonalData()
        compose.type("Correo electrónico", "lucia@apparka.example")
        compose.type("Contraseña", "Clave5678")
        compose.type("Confirmar contraseña", "Clave5678")
        // the terms and the privacy policy (the third box, extra uses of the data, is optional)
        listOf(0, 1).forEach { compose.onAllNodes(isToggleable())[it].performSemanticsAction(SemanticsActions.OnClick) }
        compose.tap("Registrarme")
        // A substring match, since the success message goes on past this phrase.
        compose.waitForText("Tu cuenta fue creada", substring = true)
        compose.tap("Aceptar")
        // After Aceptar the app opens the login, not Home.
        compose.waitForText("Recordar mis datos")
        // !! fails the test when the backend created no user for this address.
        val user = server.backend.users.byEmail("lucia@apparka.example")!!
        // One list comparison reports every field at once; the password is checked as it was
        // typed.
        assertEquals(listOf("Lucía", "Torres", "Vega", "41234567", "987000111", "Clave5678"),
            listOf(user.nombre, user.apaterno, user.amaterno, user.nroDocumento, user.telefono, user.password))
    }

    @Test
    fun registerOpensTheLogin() {
        openRegister()
        compose.tap("Iniciar sesión")
        compose.waitForText("Recordar mis datos")
    }

    @Test
    fun registerWithGoogle() {
        val app = openRegister()
        compose.signInWithGoogle(app, "Regístrate con Google", "lucia@apparka.example", "Lucía", "Torres")
        compose.waitForText("Paso 1 de 2")
        // The given and family names from the Google answer are already filled on step 1.
        compose.onNodeWithText("Lucía").assertExists()
        compose.onNodeWithText("Torres").assertExists()
        fillPersonalData()
        // The Google e-mail is already filled on step 2.
        compose.onNodeWithText("lucia@apparka.example").assertExists()
    }
}
