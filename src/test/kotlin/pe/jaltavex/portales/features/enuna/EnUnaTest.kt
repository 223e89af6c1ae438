/*
 * Exercises the plate, parked-ticket and beneficiary screens reached from the Paga En Una tile.
 * Each test seeds the stubbed backend's route parts and checks both the text on screen and the
 * stub's stored state. openEnUna gives every test the same start: a stored session, the app
 * launch, the tile click and closing the first-run dialog. The addPlate matcher and the plateField
 * helper find icon buttons and the dialog field, which have no text to search by. Mid-test changes
 * to stub objects, such as removing a beneficiary from a contract, are expected to show in the
 * next request.
 */
package pe.jaltavex.portales.features.enuna

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import java.time.Duration
import java.time.Instant
import stubs.backend.CardRoutes
import stubs.backend.ContractRoutes
import stubs.backend.EnUnaRoutes
import stubs.backend.PlateRoutes

/** Plates for EnUna, with the add-plate form's own check; vehicles parked now; a contract's beneficiaries. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the ticket and the beneficiaries do not scroll the screen
class EnUnaTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val plates get() = server.backend.part(PlateRoutes::class.java)

    @Test
    fun registersAPlateWithItsCarParksAndPicksTheCard() {
        val user = server.user()
        // The card's last four digits are what the masked number awaited after opening shows.
        server.backend.part(CardRoutes::class.java).add(user, "tok_visa_enuna", "VISA", "4111111111111111")
        compose.openEnUna(server)
        compose.waitForText("**** **** **** 1111")
        // The matcher also catches delete icons, so onLast picks the add icon by its position as
        // the last match.
        compose.onAllNodes(addPlate).onLast().performClick()
        // Typed in lower case; the row awaited next and the stored placa are both in upper case.
        compose.plateField().performTextInput("abc123")
        compose.onNodeWithText("Agregar").performClick()
        compose.waitForText("ABC123")
        // Waits on the stub rather than the screen, so the save has reached the backend before the
        // switch is used.
        compose.waitUntil(5_000) { plates.platesOf(user).size == 1 }

        // At this point the plate's switch is the only toggleable node, and switching it leads to
        // the district and car-park list.
        compose.onNode(isToggleable()).performClick()
        compose.waitForText("Miraflores")
        compose.onNodeWithText("Miraflores").performClick()
        compose.onNodeWithText("Playa Larcomar").performClick()
        // Leaving the choice screen is what is expected to save the plate: ticketLess turns 1, and
        // the picked car park becomes its only exception.
        Espresso.pressBack()
        compose.waitUntil(5_000) { plates.platesOf(user)[0].ticketLess == 1 }
        val plate = plates.platesOf(user)[0]
        assertEquals("ABC123", plate.placa)
        // Excepcion(11, "Playa Larcomar") pairs the id 11 with the name picked on screen.
        assertEquals(listOf(PlateRoutes.Excepcion(11, "Playa Larcomar")), plate.excepcion)

        // Invokes the click action directly instead of injecting a touch, so the node need not be
        // hit on screen; selectable index 1 is expected to store formaPago 2.
        compose.onAllNodes(isSelectable())[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { plates.formaPago[user.idUsuario] == 2 }
    }

    @Test
    fun showsTheParkedVehiclesAndSendsToTheWalletToRecharge() {
        val user = server.user()
        // Both plates get ticketLess 1, the value the first test's switch produced, before their
        // entries are recorded.
        plates.add(user, "ABC123").ticketLess = 1
        plates.add(user, "XYZ789").ticketLess = 1
        val enUna = server.backend.part(EnUnaRoutes::class.java)
        // The entries started 90 and 30 minutes ago, at places 11 and 21; only the first one's
        // amount is checked.
        enUna.enter("ABC123", 11, Instant.now().minus(Duration.ofMinutes(90)))
        enUna.enter("XYZ789", 21, Instant.now().minus(Duration.ofMinutes(30)))
        compose.openEnUna(server)
        compose.waitForText("Tickets en curso")
        compose.onNodeWithText("Playa Real Plaza Salaverry").assertExists()
        compose.onNodeWithText("Playa Larcomar").performClick()
        compose.waitForText("Placa: ABC123")
        // Substring match, because the amount sits inside a longer line of text.
        compose.onNodeWithText("Importe a pagar: S/ 12.00", substring = true).assertExists()
        compose.onNodeWithText("Recargar saldo").performClick()
        // The wallet screen is recognised by its balance label.
        compose.waitForText("Saldo disponible")
    }

    @Test
    fun editsABeneficiaryAndAddsAPlateToTheContract() {
        val user = server.user()
        val contracts = server.backend.part(ContractRoutes::class.java)
        val contract = contracts.addContract(user, 11, "Playa Larcomar", 2)
        contracts.addBeneficiary(contract, "1", user.nroDocumento, "Ana", "Quispe", "Rojas", user.email, "ABC123")
        // Both beneficiaries are under the same contract, whose last argument 2 matches the
        // two-active-plate limit hit later.
        val luis = contracts.addBeneficiary(contract, "1", "40112233", "Luis", "Quispe", "Rojas", "luis@apparka.example", "XYZ789")
        compose.openEnUna(server)
        compose.waitForText("Mis contratos de abonado")
        compose.onNodeWithText("Playa Larcomar").performClick()
        compose.waitForText("Luis Quispe Rojas")
        // Index 1 picks the second beneficiary's edit button, counting in the order the
        // beneficiaries were added.
        compose.onAllNodesWithText("Editar beneficiario")[1].performClick()
        // Matching both the label and a set-text action picks the editable field rather than a
        // plain text that reads Nombres.
        compose.onNode(hasText("Nombres") and hasSetTextAction()).performTextReplacement("Luis Alberto")
        // refused while Luis is off the contract; saved once he is back
        contract.usuarios.remove(luis)
        compose.onNodeWithText("Guardar").performClick()
        compose.waitForText("No se encontró el beneficiario")
        // The success text must not appear next to the error.
        compose.onNodeWithText("Los datos se actualizaron correctamente.").assertDoesNotExist()
        compose.onNodeWithText("Cerrar").performClick()
        // Re-adding the same object restores the beneficiary, so the second save finds him.
        contract.usuarios.add(luis)
        compose.onNodeWithText("Guardar").performClick()
        compose.waitForText("Los datos se actualizaron correctamente.")
        // The save changes the stub's object, so the new name is read back from the reference kept
        // above.
        assertEquals("Luis Alberto", luis.nombres)
        compose.onNodeWithText("Aceptar").performClick()

        compose.waitForText("Luis Alberto Quispe Rojas")
        // Index 1 again targets the second beneficiary's row.
        compose.onAllNodesWithText("Agregar placa")[1].performClick()
        compose.plateField().performTextInput("def456")
        compose.onNodeWithText("Agregar").performClick()
        compose.waitForText("DEF456")
        // switched on, DEF456 is a third active plate for two spaces: refused; switched off again, saved
        val lpr = { compose.onAllNodes(isToggleable()).onLast().performSemanticsAction(SemanticsActions.OnClick) }
        // The first call switches the plate on.
        lpr()
        compose.onNodeWithText("Guardar cambios").performClick()
        compose.waitForText("permite hasta 2 placas activas", substring = true)
        compose.onNodeWithText("Cerrar").performClick()
        // The second call switches it back off, bringing the active plates back within the limit.
        lpr()
        compose.onNodeWithText("Guardar cambios").performClick()
        compose.waitForText("Los datos se actualizaron correctamente.")
        // The generic error must not appear once the refused save has been dismissed.
        compose.onNodeWithText("¡Ups! Algo salió mal").assertDoesNotExist()
        // The list order shows the new plate appended after the beneficiary's existing one.
        assertEquals(listOf("XYZ789", "DEF456"), luis.placas.map { it.placa() })
    }

    @Test
    fun addsOnlyACompletePlateNotAnotherUsersAndAtMostThree() {
        val user = server.user()
        // The plate belongs to a second user, so adding it as the main user hits the ownership
        // check.
        plates.add(server.user("luis@apparka.example"), "XYZ789")
        plates.add(user, "AAA111")
        plates.add(user, "BBB222")
        compose.openEnUna(server)
        compose.waitForText("BBB222")
        compose.onAllNodes(addPlate).onLast().performClick()
        val field = compose.plateField()
        // With only five letters and digits, Agregar must stay disabled; the 9 typed next makes
        // "xyz-789", which the error shows as XYZ789.
        field.performTextInput("xyz-78")
        compose.onNodeWithText("Agregar").assertIsNotEnabled()
        field.performTextInput("9")
        compose.onNodeWithText("Agregar").performClick()
        compose.waitForText("La placa XYZ789 ya está registrada por otro usuario.")
        compose.onNodeWithText("Cerrar").performClick()
        // The refused plate was not stored, and the user still has only the two seeded plates.
        assertEquals(listOf("AAA111", "BBB222"), plates.platesOf(user).map { it.placa })

        // Waits for the error dialog to close, so the add icon found next is on the screen behind
        // the dialog.
        compose.waitUntil(5_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(addPlate).onLast().performClick()
        compose.plateField().performTextInput("ccc333")
        compose.onNodeWithText("Agregar").performClick()
        // The third plate is accepted, which reaches the cap.
        compose.waitUntil(5_000) { plates.platesOf(user).size == 3 }
        // A fourth press shows the limit message instead of the form.
        compose.onAllNodes(addPlate).onLast().performClick()
        compose.waitForText("Solo puedes registrar hasta 3 placas.")
    }
}

/** A clickable with neither text nor description nor selection: the add-plate and delete icons. */
private val addPlate = SemanticsMatcher("bare clickable") {
    // Excluding Selected and ToggleableState keeps out payment options and switches, which are
    // clickable too.
    it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
        it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() &&
        !it.config.contains(SemanticsProperties.Selected) && !it.config.contains(SemanticsProperties.ToggleableState)
}

/** The add-plate dialog's field, once the dialog shows. */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.plateField(): androidx.compose.ui.test.SemanticsNodeInteraction {
    // Restricting the match to a dialog's descendants avoids other text fields on the screen
    // behind it.
    val field = hasSetTextAction() and hasAnyAncestor(isDialog())
    // Polls for up to 5 s until the dialog is composed, then hands back the interaction.
    waitUntil(5_000) { onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    return onNode(field)
}

/** Starts logged in, opens EnUna from Inicio and closes its first-run help. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.openEnUna(server: BackendRule) {
    server.storeSession(server.user())
    launchApp()
    waitForText("Paga En Una")
    onNodeWithText("Paga En Una").performClick()
    // The close control is a clickable image inside the dialog, matched by its description as it
    // stands.
    val close = hasContentDescription("Imagen") and hasClickAction() and hasAnyAncestor(isDialog())
    // Waits for up to 10 s, longer than the 5 s used elsewhere in this file.
    waitUntil(10_000) { onAllNodes(close).fetchSemanticsNodes().isNotEmpty() }
    onNode(close).performClick()
}
