package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for StationsMapScreen: pops back to HomeScreen and launches single top.
 */
internal object StationsMapNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen", StationsMapPopUpTo)
        // Stops a repeated tap from stacking a second StationsMapScreen on top of itself.
        builder.launchSingleTop = true
    }
}
