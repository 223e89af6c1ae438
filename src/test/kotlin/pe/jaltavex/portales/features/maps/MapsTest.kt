/*
 * Drives the car-park map end to end under Robolectric. Before each test the stub backend holds a
 * logged-in user, location permission is granted, and the map is opened from the Buscar
 * estacionamiento tile. One test moves the search to a typed address, opens a car park's details
 * and checks the navigation intent it starts. The other checks that an address with no match
 * leaves the list empty. Each step waits for its expected text before acting, so nothing is
 * touched before it is drawn.
 */
package pe.jaltavex.portales.features.maps

import android.Manifest
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.nextStartedIntent
import pe.jaltavex.portales.testing.waitForText

/** Car parks on the map: nearby list, address search, details, directions; from Home's Inicio tab. */
@RunWith(RobolectricTestRunner::class)
class MapsTest {
    /**
     * Order 0 makes the backend rule the outer one, so it is in place before the compose rule
     * starts and stays until after it ends.
     */
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before
    fun openTheMap() {
        // The permission is granted on the shadow application before launch, so the app already
        // finds it granted when the map asks for the location.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.storeSession(server.user())
        launchApp()
        compose.waitForText("Buscar estacionamiento")
        compose.onNodeWithText("Buscar estacionamiento").performClick()
    }

    @Test
    fun findsCarParksNearAnAddressAndOpensTheDirections() {
        // The first row near the device must load before the search field is used.
        compose.waitForText("Miraflores | 0.09 km | Av. José Larco 345")
        compose.onNodeWithText("Buscar").performTextInput("plaza mayor")
        compose.waitForText("Plaza Mayor de Lima, Cercado de Lima, Lima, Perú")
        // The suggestion is activated through its semantics OnClick action, which runs the click
        // handler without a touch gesture at the node's on-screen bounds.
        compose.onNodeWithText("Plaza Mayor de Lima", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Cercado de Lima | 1.40 km | Av. Garcilaso de la Vega 1337")
        compose.onNodeWithText("Playa Centro Cívico").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Espacios disponibles: 40")
        compose.onNodeWithText("S/ 4.50 la hora o fracción").assertExists()
        compose.onNodeWithText("Lunes a domingo de 6:00 a 23:00").assertExists()
        compose.onNodeWithText("Waze").performSemanticsAction(SemanticsActions.OnClick)
        // Tapping the navigation option must start an intent whose data is the link built from the
        // chosen car park's coordinates.
        assertEquals("https://waze.com/ul?ll=-12.0566,-77.0375&navigate=yes", nextStartedIntent().dataString)
    }

    @Test
    fun anAddressWithNoResultListsNothing() {
        compose.waitForText("Playa Larco")
        compose.onNodeWithText("Buscar").performTextInput("Arequipa")
        // Waits up to ten seconds for every row mentioning Playa to go, then also checks that no
        // suggestion or row mentions Lima.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Playa", substring = true)).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Lima", substring = true).fetchSemanticsNodes().size)
    }
}
