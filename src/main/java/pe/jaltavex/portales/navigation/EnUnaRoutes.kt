/*
 * Each destination reads what it needs from the current back stack entry, either its navigation
 * arguments or values another screen left in its savedStateHandle. It then passes them, with the
 * controller, to the matching screen.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassScreen
import pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorMenuScreen
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoDetailScreen
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualScreen

// NavHost destinations of ApparkaNavigation for EnUna and CtrlPass.

@Composable
fun enUnaVehiclesScreen(navController: NavHostController) {
    EnUnaEventualScreen(navController)
}

@Composable
fun enUnaAbonadoDetailScreen(navController: NavHostController) {
    // Bundle.getInt gives 0 for a missing key, so -1 reaches the screen only when there is no
    // current entry or it has no argument bundle.
    val arguments = navController.currentBackStackEntry?.arguments
    EnUnaAbonadoDetailScreen(
        controller = navController,
        playaId = arguments?.getInt("playaId") ?: -1,
        contratoId = arguments?.getInt("contratoId") ?: -1,
    )
}

/** The scanner hands the QR it read back as "codeBar" in this entry's savedStateHandle. */
@Composable
fun ctrlPassScreen(navController: NavHostController) {
    CtrlPassScreen(
        navController = navController,
        codeBarScanner = navController.currentBackStackEntry?.savedStateHandle?.get<String>("codeBar"),
    )
}

@Composable
fun ctrlpassSubscriptorScreen(navController: NavHostController) {
    CtrlPassSubscriptorMenuScreen(navController)
}
