/*
 * Forwards each emitted ticket Resource to successGetTicket with false as its first argument;
 * UpdateCodeBarCollector passes true instead.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import kotlinx.coroutines.flow.FlowCollector

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel

internal class TicketScannerViewModelUpdateCodeValeCollector<T>(
    private val viewModel: TicketScannerViewModel,
) : FlowCollector<Resource<TicketModel>> {
    /**
     * Every Resource state is passed on unfiltered, in the order it is emitted.
     */
    override suspend fun emit(value: Resource<TicketModel>) {
        viewModel.successGetTicket(false, value)
    }
}
