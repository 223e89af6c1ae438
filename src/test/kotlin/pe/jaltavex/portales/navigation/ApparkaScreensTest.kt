package pe.jaltavex.portales.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ApparkaScreensTest {

    @Test
    fun fromRouteMatchesTheTextBeforeTheFirstSlash() {
        assertEquals(ApparkaScreens.ProfileScreen, ApparkaScreens.fromRoute("ProfileScreen/1"))
        assertEquals(ApparkaScreens.ScannerScreen, ApparkaScreens.fromRoute("ScannerScreen/1000/Ticket/0"))
        assertEquals(ApparkaScreens.HomeScreen, ApparkaScreens.fromRoute("HomeScreen"))
        assertEquals(ApparkaScreens.TicketScannerByTicketScreen, ApparkaScreens.fromRoute("TicketScannerByTicketScreen/TL300001"))
    }

    @Test
    fun fromRouteGivesTheSplashForNoRouteAndThrowsForAnUnknownOne() {
        assertEquals(ApparkaScreens.SplashScreen, ApparkaScreens.fromRoute(null))
        assertThrows(IllegalArgumentException::class.java) { ApparkaScreens.fromRoute("NotificacionesScreen") }
        assertThrows(IllegalArgumentException::class.java) { ApparkaScreens.fromRoute("homescreen") }
    }
}
