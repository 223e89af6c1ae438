/*
 * Passes every setPagar result emission to successPayTicket, together with the suppress flag and
 * user-facing message given at construction, so payment results are handled with the same settings
 * as RunSetPagarOnce.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketTransactionModel

internal class TicketScannerViewModelRunSetPagarOnceCollector<T>(
    private val viewModel: TicketScannerViewModel,
    private val suppressErrorDialog: Boolean,
    private val userFacingErrorMessage: String?,
) : FlowCollector<Resource<TicketTransactionModel>> {
    override suspend fun emit(value: Resource<TicketTransactionModel>) {
        // No filtering happens here, so every Resource state reaches successPayTicket in emission
        // order.
        viewModel.successPayTicket(value, suppressErrorDialog, userFacingErrorMessage)
    }
}
