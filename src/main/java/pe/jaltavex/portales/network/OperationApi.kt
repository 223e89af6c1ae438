/*
 * Declares one Retrofit POST to the getOrderNumber endpoint that sends an OperationRequest and
 * decodes an OperationResponse.
 */
package pe.jaltavex.portales.network

import pe.jaltavex.portales.features.operations.data.OperationRequest
import pe.jaltavex.portales.features.operations.data.OperationResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OperationApi {
    @POST("getOrderNumber")
    suspend fun getOrderNumber(
        @Body rawRequest: OperationRequest,
    ): OperationResponse
}
