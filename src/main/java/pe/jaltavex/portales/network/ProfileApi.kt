/*
 * Declares Retrofit POSTs for the user profile. One sends the whole UserEntity to setActualiza,
 * and the other posts invoice data in an UpdateInvoceRequest.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.invoce.data.UpdateInvoceRequest
import pe.jaltavex.portales.features.invoce.data.UpdateInvoceResponse
import pe.jaltavex.portales.features.invoce.data.UpdateProfileResponse
import pe.jaltavex.portales.features.login.data.UserEntity

import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface ProfileApi {

    @POST("setActualiza")
    suspend fun update(
        @Body userRaw: UserEntity
    ): UpdateProfileResponse

    @POST("postProfile")
    suspend fun save(
        @Body requestRaw: UpdateInvoceRequest
    ): UpdateInvoceResponse

}
