/*
 * Hands each collected order-number resource to getOrderNumberOK, unchanged.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui

import pe.jaltavex.portales.data.Resource

fun TicketScannerViewModel.doGetOrderNumberCollect(resource: Resource<String>) {
    getOrderNumberOK(resource)
}
