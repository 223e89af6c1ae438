package pe.jaltavex.portales.features.maps

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.jaltavex.portales.testing.BackendRule
import pe.jaltavex.portales.testing.launchApp
import pe.jaltavex.portales.testing.texts
import pe.jaltavex.portales.testing.waitForText

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @get:Rule(order = 0) val server = BackendRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun map() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        server.storeSession(server.user())
        launchApp()
        compose.waitForText("Buscar estacionamiento")
        compose.onNodeWithText("Buscar estacionamiento").performClick()
        try { compose.waitForText("Playa Larco", timeoutMillis = 20000) } catch (e: Throwable) { println("TIMEOUT $e") }
        println("=== map"); compose.texts().forEach { println("    $it") }
    }
}
