/*
 * Declares the Retrofit endpoints for saved payment cards: requesting an SDK token, saving a card
 * token, listing tokens by type, deleting one and marking one as default. Deleting a card and
 * setting the default both return GeneralCardTokenResponse.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.cards.data.CardTokenListResponse
import pe.jaltavex.portales.features.cards.data.DeleteCardTokenRequest
import pe.jaltavex.portales.features.cards.data.GeneralCardTokenResponse
import pe.jaltavex.portales.features.cards.data.SaveCardTokenRaw
import pe.jaltavex.portales.features.cards.data.SaveCardTokenResponse
import pe.jaltavex.portales.features.cards.data.TokenSDKRequestRaw
import pe.jaltavex.portales.features.cards.data.TokenSDKResponseRaw

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface CardApi {
    @POST("getTokenSDK")
    suspend fun getTokenSDK(@Body rawRequest: TokenSDKRequestRaw): TokenSDKResponseRaw

    @POST("setTokenV3")
    suspend fun saveCardToken(@Body rawRequest: SaveCardTokenRaw): SaveCardTokenResponse

    /**
     * The query text fills the {Tipo} path segment, so the list is filtered through the URL rather
     * than a request body.
     */
    @GET("getListarToken/{Tipo}")
    suspend fun getTokensList(@Path("Tipo") query: String): CardTokenListResponse

    @POST("setEliminarTokenV2")
    suspend fun removeCardToken(@Body rawRequest: DeleteCardTokenRequest): GeneralCardTokenResponse

    /**
     * Setting the default is a GET with the token as a path segment. Deleting a card instead posts
     * a request body.
     */
    @GET("setDefectoToken/{Token}")
    suspend fun defaultToken(@Path("Token") cardToken: String): GeneralCardTokenResponse
}
