/*
 * Runs the door-opening flow and the per-holder link switch under Robolectric against a stubbed
 * backend. Each test seeds the backend's contract routes with a contract, its beneficiaries and
 * its doors. It then launches the app and checks the outcome twice: once on screen and once in the
 * stub's recorded state. The device setup runs before every test, so the camera permission and the
 * fixed ANDROID_ID are in place before launchApp is called.
 */
package pe.jaltavex.portales.features.enuna

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.jaltavex.portales.features.suscriptor.linkSubscriberAccount
import pe.jaltavex.portales.features.suscriptor.tapWhenReady
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.waitForText
import stubs.backend.ContractRoutes
import stubs.device.CameraScanner

/** A CtrlPass door opened by its QR, from Inicio; this phone linked as a holder's CtrlPass id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w300dp-h800dp") // Inicio's narrow layout, whose fourth tile opens CtrlPass
class CtrlPassTest {
    /**
     * Order 0 makes the backend rule the outer rule, so the stub server is up before the Compose
     * rule starts and is torn down after it.
     */
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored val, so the contract routes are looked up from server.backend
     * at each use and not once when the test instance is built.
     */
    private val contracts get() = server.backend.part(ContractRoutes::class.java)

    @Before
    fun device() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Fixes the device id to PHONE, so the holder whose controlPassId equals PHONE matches
        // this phone.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, PHONE)
    }

    @Test
    fun opensADoorByItsQr() {
        val user = server.user()
        // The door added below carries the same 11 as this contract, which ties the door to it.
        val contract = contracts.addContract(user, 11, "Playa Larcomar", 2)
        contracts.addBeneficiary(contract, "1", user.nroDocumento, "Ana", "Quispe", "Rojas", user.email, "ABC123")
            .controlPassId = PHONE
        val door = contracts.addDoor("H11", "P2", 11)
        // Queues the scanner stub with the door's two codes joined by a bar, so the scan resolves
        // to the door added just above.
        CameraScanner.show("H11|P2")
        server.storeSession(user)
        launchApp()
        compose.waitForText("Paga En Una")
        // Takes the first node with this label, which under the w300dp layout is the tile named in
        // the class annotation.
        compose.onAllNodesWithText("Próximamente")[0].performClick()
        compose.waitForText("Puerta abierta, ¡bienvenido!")
        compose.onNodeWithText("¡Listo!").assertExists()
        // single() also fails if more than one opening was recorded, so one scan must produce
        // exactly one opening for this door.
        assertEquals(door, contracts.openings.single().door())
    }

    @Test
    fun linksThisPhoneAsAHoldersCtrlPassId() {
        val user = server.user()
        val contract = contracts.addContract(user, 11, "Playa Larcomar", 2)
        val ana = contracts.addBeneficiary(contract, "1", user.nroDocumento, "Ana", "Quispe", "Rojas", user.email, "ABC123")
        contracts.addDoor("H11", "P2", 11)
        // The helper gets the entry label and the contract name, and it lands on that contract's
        // holder list.
        compose.linkSubscriberAccount(server, "Ingreso con QR", "Playa Larcomar")
        compose.waitForText("Ana Quispe Rojas")
        // onNode fails if several nodes match, so the contract must show exactly one switch for
        // its one beneficiary.
        compose.onNode(isToggleable()).performClick()
        compose.waitForText("Este celular es ahora el CtrlPass de Ana")
        // The stub's beneficiary object is changed in place by the link request, so the reference
        // kept above shows the new value.
        assertEquals(PHONE, ana.controlPassId)
    }

    @Test
    fun anotherContractShowsItsOwnHoldersSwitch() {
        val user = server.user()
        contracts.addBeneficiary(contracts.addContract(user, 11, "Playa Larcomar", 2), "1", user.nroDocumento, "Ana", "Quispe", "Rojas", user.email, "ABC123")
            .controlPassId = PHONE
        contracts.addBeneficiary(contracts.addContract(user, 12, "Playa Jockey", 2), "1", "40000001", "Luis", "Soto", "Diaz", "luis@apparka.example", "XYZ789")
        contracts.addDoor("H11", "P2", 11)
        contracts.addDoor("H12", "P1", 12)
        compose.linkSubscriberAccount(server, "Ingreso con QR", "Playa Larcomar")
        compose.waitForText("Ana Quispe Rojas")
        // On, because the first contract's holder was pre-linked to PHONE.
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNodeWithContentDescription("Regresar").performClick()
        // Set only after the first contract's screen has loaded, so only the requests that follow
        // are slowed.
        server.backend.delayMillis = 500 // the other contract's holders come after its rows show
        compose.tapWhenReady("Playa Jockey")
        compose.waitForText("Luis Soto Diaz")
        // Off, because the second contract's holder has no controlPassId; the switch must not
        // carry over from the previous contract.
        compose.onNode(isToggleable()).assertIsOff()
    }
}

/**
 * Shared by the device setup and the fixtures, so ANDROID_ID and controlPassId compare equal.
 */
private const val PHONE = "a1b2c3d4e5f60718"
