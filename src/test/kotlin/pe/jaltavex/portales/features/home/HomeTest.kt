/*
 * Checks that a stored session skips the login and lands on Home, then walks the three tabs after
 * seeding the stub's balance and points. The balance stays hidden until Ver mi saldo is tapped,
 * and then the seeded 25.5 shows as S/ 25.50. Points are keyed by idUsuario and the balance by
 * idPortalespass.
 */
package pe.jaltavex.portales.features.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.HomeRoutes

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun storedSessionOpensHomeWithBalanceServicesAndAccount() {
        val user = server.user()
        val home = server.backend.part(HomeRoutes::class.java)
        home.balances[user.idPortalespass] = 25.5
        // 1200 points are expected to show as "1200 km." together with Nivel 2.
        home.puntos[user.idUsuario] = 1200
        server.storeSession(user)
        launchApp()

        compose.waitForText("Pagar ticket")
        compose.onNodeWithText("Buscar estacionamiento").assertExists()
        compose.onNodeWithText("Ver mi saldo").performClick()
        compose.waitForText("S/ 25.50")

        compose.onNodeWithText("Servicios").performClick()
        compose.waitForText("1200 km.")
        compose.onNodeWithText("Nivel 2").assertExists()
        listOf("Abonados", "SOAT", "Reservas", "Apparkilómetros").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("Mi cuenta").performClick()
        compose.waitForText("Hola,")
        // The user's first name shows as a text node of its own under the greeting.
        compose.onNodeWithText("Ana").assertExists()
        listOf("Medios de pago", "Movimientos", "Mis vehículos", "Mi perfil", "Centro de ayuda")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }
}
