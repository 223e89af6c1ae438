/*
 * Declares Retrofit POSTs for ticketless parking: finding lots with a NearParkingRequestRaw and
 * fetching ticketless entries with a TicketLessRequestRaw. Here getTicketLess is a POST with a
 * body, whereas EnUnaEventualApi fetches ticketless entries with a GET that puts the user id in
 * the path.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.ticketless.data.NearParkingRequestRaw
import pe.jaltavex.portales.features.ticketless.data.NearParkingResponseRaw
import pe.jaltavex.portales.features.ticketless.data.TicketLessRequestRaw
import pe.jaltavex.portales.features.ticketless.data.TicketLessResponseRaw

import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface TicketLessApi {
    @POST("getEstacionamientoTicketLess")
    suspend fun getParkings(@Body request: NearParkingRequestRaw): NearParkingResponseRaw

    @POST("getTicketLess")
    suspend fun getTicketLess(@Body request: TicketLessRequestRaw): TicketLessResponseRaw
}
