/*
 * Forwards each collected payment-token list resource to successListCards without inspecting it.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel

fun TicketScannerViewModel.doListCardsCollect(resource: Resource<List<PaymentTokenModel>>) {
    successListCards(resource)
}
