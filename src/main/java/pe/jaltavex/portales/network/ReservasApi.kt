/*
 * Declares Retrofit POSTs for reservations: a search and a payment. Unlike the other interfaces
 * here, both paths have a slash-separated prefix, and Retrofit resolves each against the base URL.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.reservas.data.ReservaPaymentRequest
import pe.jaltavex.portales.features.reservas.data.ReservaPaymentResponse
import pe.jaltavex.portales.features.reservas.data.ReservaSearchRequest
import pe.jaltavex.portales.features.reservas.data.ReservaSearchResponse

import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface ReservasApi {
    @POST("reservas/payment")
    suspend fun payment(@Body request: ReservaPaymentRequest): ReservaPaymentResponse

    @POST("public/reservas")
    suspend fun search(@Body request: ReservaSearchRequest): ReservaSearchResponse

}
