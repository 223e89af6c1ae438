package pe.jaltavex.portales.features.home.ui

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for EnUnaVehiclesScreen: pops back to HomeScreen and launches single top.
 */
internal object EnUnaVehiclesNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("HomeScreen", EnUnaVehiclesPopUpTo)
        // If EnUnaVehiclesScreen is already on top, it is reused rather than pushed again.
        builder.launchSingleTop = true
    }
}
