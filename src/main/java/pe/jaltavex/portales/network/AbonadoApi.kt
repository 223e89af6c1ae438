/*
 * Declares the Retrofit endpoints for subscriber plans at a parking site: the rate, buying a plan,
 * reading and paying debts, listing contracts and managing the card token for automatic payment.
 * Each call is a suspend function that returns the decoded response body, so callers run it from a
 * coroutine and deal with request failures themselves.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.suscriptor.data.ContratoRawResponse
import pe.jaltavex.portales.features.suscriptor.data.GenericPaymentAutomaticResponse
import pe.jaltavex.portales.features.suscriptor.data.GetContratoRawRequest
import pe.jaltavex.portales.features.suscriptor.data.PaySubscriberDebtRequest
import pe.jaltavex.portales.features.suscriptor.data.PaySubscriberResponse
import pe.jaltavex.portales.features.suscriptor.data.PaymentAutomaticResponse
import pe.jaltavex.portales.features.suscriptor.data.PurchaseAbonadoRequest
import pe.jaltavex.portales.features.suscriptor.data.PurchaseAbonadoResponse
import pe.jaltavex.portales.features.suscriptor.data.SubscriberDebtRequest
import pe.jaltavex.portales.features.suscriptor.data.SubscriberDebtResponse
import pe.jaltavex.portales.features.suscriptor.data.TarifaAbonadoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface AbonadoApi {
    /**
     * The station id replaces {idEstacionamiento} in the relative path. Retrofit URL-encodes it,
     * so an id containing a slash stays a single segment.
     */
    @GET("getTarifaAbonado/{idEstacionamiento}")
    suspend fun getTarifaAbonado(
        @Path("idEstacionamiento") estacionamientoId: String
    ): TarifaAbonadoResponse

    @POST("setCompraAbonado")
    suspend fun buyAbonado(@Body request: PurchaseAbonadoRequest): PurchaseAbonadoResponse

    @POST("getDeudaAbonado")
    suspend fun getDebts(@Body request: SubscriberDebtRequest): SubscriberDebtResponse

    @POST("setDeudaPagoAbonado")
    suspend fun paysDebts(@Body request: PaySubscriberDebtRequest): PaySubscriberResponse

    @POST("getContrato")
    suspend fun getContratos(
        @Body request: GetContratoRawRequest
    ): ContratoRawResponse

    @GET("getPagoAutomaticoToken")
    suspend fun getPaymentAutomatic(): PaymentAutomaticResponse

    /**
     * The card token is sent as a path segment of a GET request. The placeholder name "Token" must
     * match the annotation exactly, and deletePaymentAutomatic below follows the same pattern.
     */
    @GET("setAfiliarPagoAutomaticoToken/{Token}")
    suspend fun savePaymentAutomatic(@Path("Token") cardToken: String): GenericPaymentAutomaticResponse

    @GET("setDesafiliarPagoAutomaticoToken/{Token}")
    suspend fun deletePaymentAutomatic(@Path("Token") cardToken: String): GenericPaymentAutomaticResponse
}
