/*
 * Ticket destinations that turn back stack state into screen inputs: the scanner reads its mode
 * and texts from navigation arguments, while both ticket routes read the returned code and flags
 * from savedStateHandle.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import pe.jaltavex.portales.features.scanner.screen.ScannerScreen
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerScreen
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerType
import pe.jaltavex.portales.features.ticketless.ui.TicketLessScreen

/**
 * The ticket screen; the scanner hands its code back through this entry's savedStateHandle
 * ("codeBar", with "actionId" telling a ticket from a voucher), the cards screen "update_cards".
 */
@Composable
fun ticketScannerScreen(navController: NavHostController) {
    val results = navController.currentBackStackEntry?.savedStateHandle
    val codeBar = results?.get<String>("codeBar")
    val actionId = results?.get<Int>("actionId")
    // The one code goes to at most one slot, chosen by actionId: if it equals SCANNER_VALE.value,
    // the ticket slot gets null and the voucher slot gets the code. A missing actionId matches
    // neither, so both are null.
    TicketScannerScreen(
        navController = navController,
        codeBarTicketScanner = codeBar.takeIf { actionId == TicketScannerType.SCANNER_TICKET.value },
        codeBarValeScanner = codeBar.takeIf { actionId == TicketScannerType.SCANNER_VALE.value },
        updateCard = results?.get<Boolean>("update_cards") ?: false
    )
}

/** A ticket found without scanning (TicketLess): its id stands for the scanned code. */
@Composable
fun ticketScannerByTicketScreen(navController: NavHostController) {
    val entry = navController.currentBackStackEntry
    // getString gives null when "ticketId" is absent, and that null then fills both the ticket
    // code and ticketId.
    val ticketId = entry?.arguments?.getString("ticketId")
    val results = entry?.savedStateHandle
    TicketScannerScreen(
        navController = navController,
        codeBarTicketScanner = ticketId,
        codeBarValeScanner = results?.get<String>("codeBar")
            .takeIf { results?.get<Int>("actionId") == TicketScannerType.SCANNER_VALE.value },
        updateCard = results?.get<Boolean>("update_cards") ?: false,
        ticketId = ticketId,
        ticketLessMode = true
    )
}

@Composable
fun scannerScreen(navController: NavHostController) {
    // Every argument falls back to 0, whether the bundle is absent or only lacks the key.
    val arguments = navController.currentBackStackEntry?.arguments
    ScannerScreen(
        controller = navController,
        actionId = arguments?.getInt("actionId") ?: 0,
        titleResourceId = arguments?.getInt("titleId") ?: 0,
        descriptionId = arguments?.getInt("descriptionId") ?: 0
    )
}

@Composable
fun ticketLessScreen(navController: NavHostController) {
    TicketLessScreen(navController)
}
