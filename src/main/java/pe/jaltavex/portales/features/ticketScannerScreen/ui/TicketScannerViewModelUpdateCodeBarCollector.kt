/*
 * Forwards each emitted ticket Resource to successGetTicket with true as its first argument;
 * UpdateCodeValeCollector differs only by passing false.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel

internal class TicketScannerViewModelUpdateCodeBarCollector<T>(
    private val viewModel: TicketScannerViewModel,
) : FlowCollector<Resource<TicketModel>> {
    /**
     * Every Resource state is passed on unfiltered, in the order it is emitted.
     */
    override suspend fun emit(value: Resource<TicketModel>) {
        viewModel.successGetTicket(true, value)
    }
}
