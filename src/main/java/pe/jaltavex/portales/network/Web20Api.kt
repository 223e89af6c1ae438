/*
 * Fetches the Web20 settings with a bodiless GET and returns the decoded SettingResponse.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton
import pe.jaltavex.portales.features.shared.web20.data.SettingResponse
import retrofit2.http.GET

@Singleton
interface Web20Api {
    @GET("getWeb20Settings")
    suspend fun getSettings(): SettingResponse
}
