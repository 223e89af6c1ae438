/*
 * Declares Retrofit calls for parking locations: a filtered list posted with a LocationRequest, a
 * list for subscriber operations, and a single location fetched by id.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.stationsMaps.data.LocationData
import pe.jaltavex.portales.features.stationsMaps.data.LocationRequest
import pe.jaltavex.portales.features.stationsMaps.data.LocationsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface LocationApi {
    @POST("getEstacionamientos")
    suspend fun getParkingList(@Body request: LocationRequest): LocationsResponse

    /**
     * Returns the same LocationsResponse type as getParkingList, so the same code can handle both
     * lists.
     */
    @GET("getOperacionesAbonado")
    suspend fun getOperacionesAbonado(): LocationsResponse

    @GET("getEstacionamiento/{id}")
    suspend fun getEstacionamiento(
        @Path("id") id: String,
    ): LocationData
}
