/*
 * Declares Retrofit calls that list a user's plates by numeric id and post an updated set of
 * plates. EnUnaEventualApi declares the same relative paths with its own request and response
 * types.
 */
package pe.jaltavex.portales.network

import pe.jaltavex.portales.features.myCars.data.MyCarsResponse
import pe.jaltavex.portales.features.myCars.data.MyCarsUpdateRequest
import pe.jaltavex.portales.features.myCars.data.MyCarsUpdateResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CarsApi {
    @GET("getListarPlaca/{id}")
    suspend fun getCars(
        @Path("id") userId: Int,
    ): MyCarsResponse

    @POST("setPlacas")
    suspend fun updateCars(
        @Body request: MyCarsUpdateRequest,
    ): MyCarsUpdateResponse
}
