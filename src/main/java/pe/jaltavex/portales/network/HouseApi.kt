/*
 * Declares one Retrofit POST that opens a door. It builds the URL from a house id and a door id
 * and sends a DoorRequest body.
 */
package pe.jaltavex.portales.network

import pe.jaltavex.portales.features.ctrlpass.data.DoorRequest
import pe.jaltavex.portales.features.ctrlpass.data.DoorResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface HouseApi {
    @POST("setBarreraControlPassId/houses/{houseId}/doors/{doorId}")
    suspend fun open(
        @Path("houseId") houseId: String,
        @Path("doorId") doorId: String,
        @Body request: DoorRequest
    ): DoorResponse
}
