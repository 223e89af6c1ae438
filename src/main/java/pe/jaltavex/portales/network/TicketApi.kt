/*
 * Declares Retrofit POSTs for paper tickets: fetching a ticket with a TicketRequestRaw and paying
 * it with a PayTicketRequestRaw. Both send request bodies, and a non-success HTTP status surfaces
 * as an exception from the suspend call.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.ticketScannerScreen.data.PayTicketRequestRaw
import pe.jaltavex.portales.features.ticketScannerScreen.data.PayTicketResponseRaw
import pe.jaltavex.portales.features.ticketScannerScreen.data.TicketRequestRaw
import pe.jaltavex.portales.features.ticketScannerScreen.data.TicketResponseRaw

import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface TicketApi {
    @POST("getTicket")
    suspend fun getTicket(@Body loginRaw: TicketRequestRaw): TicketResponseRaw

    @POST("setPagar")
    suspend fun payTicket(@Body request: PayTicketRequestRaw): PayTicketResponseRaw
}
