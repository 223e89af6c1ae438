/*
 * Declares two Retrofit calls for terms: a GET with no parameters that reads them and a POST that
 * sends a SaveTerminoRequest to store them.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.home.data.SaveTerminoRequest
import pe.jaltavex.portales.features.home.data.SaveTerminoResponse
import pe.jaltavex.portales.features.home.data.TerminoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@Singleton
interface TerminoApi {
    @GET("getTerminos")
    suspend fun getTerminos(): TerminoResponse

    @POST("postTerminos")
    suspend fun saveTerminos(
        @Body request: SaveTerminoRequest
    ): SaveTerminoResponse

}
