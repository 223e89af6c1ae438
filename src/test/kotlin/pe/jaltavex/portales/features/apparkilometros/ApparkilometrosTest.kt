/*
 * Tests Apparkilómetros, opened through Home's Servicios, against the backend stub's Home and
 * Apparkilometros parts. Each test seeds their membership, points and assigned-benefit lists
 * before open() and reads them afterwards. open() sets membership, points and the help flag only
 * when given points, then stores a session and launches. The dialog and click helpers find nodes
 * by matcher or text and act through the node's action or after scrolling, since dialogs and long
 * lists can fall outside the small test window.
 */
package pe.jaltavex.portales.features.apparkilometros

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.MainActivity
import pe.jaltavex.portales.R
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.ApparkilometrosRoutes
import stubs.backend.HomeRoutes

/** Apparkilómetros: the points, joining and leaving, redeeming a benefit, my benefits. */
@RunWith(RobolectricTestRunner::class)
class ApparkilometrosTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * These getters reach into the server on every use.
     */
    private val home get() = server.backend.part(HomeRoutes::class.java)
    private val akm get() = server.backend.part(ApparkilometrosRoutes::class.java)
    private val user get() = server.user()

    /** Starts logged in and opens Apparkilómetros from Home's Servicios; a member (with [puntos]) has seen the help. */
    private fun open(puntos: Int? = null): ActivityScenario<MainActivity> {
        // A non-null puntos makes the user a member with that many points and turns
        // apparkilometros_help off; with null the user starts as no member.
        if (puntos != null) {
            home.afiliados += user.idUsuario
            home.puntos[user.idUsuario] = puntos
            val context = ApplicationProvider.getApplicationContext<Context>()
            // commit writes at once, so the flag is in place before launchApp runs.
            context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean("apparkilometros_help", false).commit()
        }
        server.storeSession(user)
        val app = launchApp()
        compose.waitForText("Servicios")
        compose.onNodeWithText("Servicios").performClick()
        compose.waitForText("Apparkilómetros")
        compose.onNodeWithText("Apparkilómetros").performClick()
        return app
    }

    /**
     * Taking the first of onAllNodes avoids the failure onNode raises when the same text also
     * shows behind the dialog or twice inside it.
     */
    private fun inDialog(matcher: SemanticsMatcher) = compose.onAllNodes(matcher and hasAnyAncestor(isDialog()))[0]

    /** Clicks through the node's action: a small test screen may leave a dialog's button outside the window. */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Scrolls the first node showing the text into view before clicking it, so entries further
     * down a scrolling list can be reached.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text)[0].performScrollTo().performClick()

    @Test
    fun joinsAcceptingTheTermsSeesItsKmAndLeaves() {
        open()
        // Waits up to 10 seconds for a dialog's image, the first dialog a non-member sees here.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Imagen") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        inDialog(hasContentDescription("Imagen") and hasClickAction()).tap()
        compose.waitForText("Afíliate a Apparkilómetros para empezar a acumular KM.")
        // Afiliarme stays disabled until the terms box in the dialog is ticked.
        inDialog(hasText("Afiliarme")).assertIsNotEnabled()
        inDialog(isToggleable()).tap()
        inDialog(hasText("Afiliarme")).tap()
        compose.waitForText("Desafiliarme")
        compose.onNodeWithText("Nivel 1 - Conductor").assertExists()
        compose.onNodeWithText("0 KM acumulados").assertExists()
        assertTrue(user.idUsuario in home.afiliados)

        // Desafiliarme shows on the screen and then again in the confirmation dialog, so the
        // second press goes through inDialog.
        click("Desafiliarme")
        compose.waitForText("¿Estás seguro de que deseas desafiliarte de Apparkilómetros?")
        inDialog(hasText("Desafiliarme")).tap()
        compose.waitForText("Desafiliación completada")
        inDialog(hasText("Aceptar")).tap()
        compose.waitForText("Afíliate a Apparkilómetros para empezar a acumular KM.")
        assertTrue(user.idUsuario !in home.afiliados)
        // Tapping the dialog's image again leaves Apparkilómetros for Home.
        inDialog(hasContentDescription("Imagen") and hasClickAction()).tap()
        compose.waitForText("Reservas") // back on Home, Servicios
    }

    @Test
    fun redeemsABenefitWithItsKm() {
        open(puntos = 500)
        compose.waitForText("500 KM acumulados")
        click("Canjear beneficios")
        compose.waitForText("2 horas gratis")
        click("Canjear")
        compose.waitForText("2 HORAS GRATIS")
        click("CANJEAR BENEFICIO")
        inDialog(hasText("Sí, canjear")).tap()
        compose.waitForText("¡Canje exitoso!")
        inDialog(hasText("Ver mis beneficios")).tap()
        compose.waitForText("Estos son los beneficios que canjeaste y que aún puedes usar.")
        compose.waitForText("2 horas gratis")
        // 500 KM less the benefit's cost leaves 200, so "2 horas gratis" costs 300 KM in the stub.
        assertEquals(200, home.puntos[user.idUsuario])
        assertEquals("2 horas gratis", akm.of(user).single().beneficio.nombre)
    }

    @Test
    fun tooFewKmCannotRedeem() {
        open(puntos = 400)
        compose.waitForText("400 KM acumulados")
        click("Canjear beneficios")
        compose.waitForText("Lavado de auto")
        // With 400 KM the second Canjear, on a benefit listed after "2 horas gratis", is disabled,
        // while the first stays clickable.
        compose.onAllNodesWithText("Canjear")[1].assertIsNotEnabled()
        click("Canjear")
        compose.waitForText("2 HORAS GRATIS")
        // The backend's points drop to 100 after the detail opened with 400, so only the server's
        // check at redemption can refuse it.
        home.puntos[user.idUsuario] = 100 // spent meanwhile
        click("CANJEAR BENEFICIO")
        inDialog(hasText("Sí, canjear")).tap()
        compose.waitForText("No tienes KM suficientes para canjear este beneficio")
        assertTrue(akm.of(user).isEmpty())
    }

    @Test
    fun choosesTheCarParkOfABenefitSharesItsCodeAndSeesTheHistory() {
        // One benefit is still valid for 30 days and one ended yesterday, so Mis beneficios lists
        // the first and Historial the second.
        akm.asignados += assigned(akm.beneficios[0], LocalDate.now().plusDays(30))
        akm.asignados += assigned(akm.beneficios[1], LocalDate.now().minusDays(1))
        val app = open(puntos = 0)
        // Registers an activity for text/plain ACTION_SEND so the share intent the app starts can
        // resolve.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.app"; name = "Share" } })
        compose.waitForText("Desafiliarme") // shown with the member's KM, which enable the buttons
        click("Mis beneficios")
        compose.waitForText("2 horas gratis")
        click("2 horas gratis")
        compose.waitForText("Elige la playa donde usarás tu beneficio.")
        inDialog(hasText("Seleccionar playa") and hasClickAction()).tap()
        compose.waitForText("Jockey Plaza")
        click("Larcomar")
        inDialog(hasText("Aceptar")).tap()
        // The code shown after picking a car park is the one assigned() built for the first
        // benefit.
        compose.waitForText("AKM-0001-001")
        assertEquals("Larcomar", akm.asignados[0].playa)
        inDialog(hasText("Aceptar")).tap()
        // The started activity carries the send intent in EXTRA_INTENT; its text must include the
        // code.
        app.onActivity { main ->
            val shared = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Código: AKM-0001-001"))
        }
        compose.onNodeWithText("Historial").performClick()
        compose.waitForText("Lavado de auto")
    }

    @Test
    fun backFromMyBenefitsReturnsToApparkilometrosOnce() {
        val app = open(puntos = 0)
        compose.waitForText("Desafiliarme") // shown with the member's KM, which enable the buttons
        click("Mis beneficios")
        compose.waitForText("Estos son los beneficios que canjeaste y que aún puedes usar.")
        // Each back press goes one screen up: from Mis beneficios to Apparkilómetros, where the 0
        // KM show, then to Home.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("0 KM acumulados")
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Reservas") // back on Home, Servicios
    }

    private fun assigned(beneficio: ApparkilometrosRoutes.Benefit, fin: LocalDate) = ApparkilometrosRoutes.Assigned().apply {
        // The id is taken before the assignment is added to asignados, so the first one gets 1 and
        // the second 2.
        idUsuarioBeneficio = akm.asignados.size + 1
        idUsuario = user.idUsuario
        this.beneficio = beneficio
        // The start date is the end date minus the benefit's days, so the period spans exactly the
        // benefit's length.
        inicio = fin.minusDays(beneficio.dias().toLong())
        this.fin = fin
        // %04d pads the user id to four digits and %03d the assignment id to three; user 1 with
        // assignment 1 gives AKM-0001-001.
        codigo = "AKM-%04d-%03d".format(user.idUsuario, idUsuarioBeneficio)
    }
}
