package pe.jaltavex.portales.features.ticketScannerScreen.ui

internal class TicketDetailRucUpdater(private val viewModel: TicketScannerViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input with any non-digit character is ignored
        if (it.all { char -> char.isDigit() }.not()) return
        // Empty input still gets here, since all() is true with no characters, and isDigit also
        // accepts non-ASCII digits.
        viewModel.updateRuc(it)
    }
}
