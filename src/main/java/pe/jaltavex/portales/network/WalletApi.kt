/*
 * Retrofit endpoints that read a balance and start a recharge. Both paths resolve against the base
 * URL without the public/ prefix used by the other APIs.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenResponse
import pe.jaltavex.portales.features.wallet.data.BalanceResponse
import pe.jaltavex.portales.features.wallet.data.SetRechargeRaw
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface WalletApi {
    /**
     * Retrofit URL-encodes the id and puts it into the path segment, so no manual escaping is
     * needed.
     */
    @GET("getSaldoPPass/{portalesPassId}")
    suspend fun getBalanceByUser(
        @Path("portalesPassId") portalesPassId: String
    ): BalanceResponse

    @POST("setRecarga")
    suspend fun recharge(
        @Body request: SetRechargeRaw
    ): AuthorizeTokenResponse
}
