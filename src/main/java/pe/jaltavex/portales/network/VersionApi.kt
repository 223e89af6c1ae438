/*
 * Retrofit endpoint that posts a VersionRequest to public/version and suspends until the decoded
 * VersionResponse arrives or the call throws.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton
import pe.jaltavex.portales.features.splash.data.VersionRequest
import pe.jaltavex.portales.features.splash.data.VersionResponse
import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface VersionApi {
    @POST("public/version")
    suspend fun validateVersion(
        @Body request: VersionRequest
    ): VersionResponse
}
