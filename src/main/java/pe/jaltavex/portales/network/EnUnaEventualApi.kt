/*
 * Declares Retrofit calls for occasional parking: listing lots, fetching the user's ticketless
 * entries, and reading and saving the user's plate list.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualRequest
import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualResponse
import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualVehicleParkedResponse
import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaParkingListResponse
import pe.jaltavex.portales.features.enuna.data.eventual.SaveEnUnaEventualResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface EnUnaEventualApi {
    @GET("getListarPlayaExcepcion")
    suspend fun getPlayas(
    ): EnUnaParkingListResponse

    @GET("getListarTicketLess/{userId}")
    suspend fun getTicketLess(@Path("userId") idUser: Int): EnUnaEventualVehicleParkedResponse

    /**
     * Uses the same getListarPlaca and setPlacas paths as CarsApi. The {userId} placeholder here
     * and {id} there both receive the user's integer id.
     */
    @GET("getListarPlaca/{userId}")
    suspend fun getVehicleList(@Path("userId") idUser: Int): EnUnaEventualResponse

    @POST("setPlacas")
    suspend fun saveVehicleList(@Body request: EnUnaEventualRequest): SaveEnUnaEventualResponse

}
