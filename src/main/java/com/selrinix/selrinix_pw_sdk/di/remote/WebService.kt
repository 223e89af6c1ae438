/*
 * Retrofit interface that posts each SDK request to a URL the caller passes in. Every call sends
 * the transaction id as a header, and every call except generateToken also sends the token as the
 * Authorization header. All methods suspend and return Retrofit's Response, so a non-2xx reply
 * arrives as a Response with a null body and an error body instead of as an exception; only
 * transport failures throw.
 */
package com.selrinix.selrinix_pw_sdk.di.remote

import com.google.gson.JsonObject
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The token goes into Authorization exactly as given, so any scheme prefix must already be part of
 * the string.
 */
interface WebService {

    //region generate
    @POST
    suspend fun generateToken(
        @Url url: String,
        @Header("transactionId") transactionId: String,
        @Body tokenBody: TokenBody
    ): Response<JsonTokenResponse>
    //endregion

    //region PAYMENT
    @POST
    suspend fun paymentCard(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body paymentBodyModel: PaymentCardBodyModel,
    ): Response<ResponseBody>

    /**
     * Returns the raw ResponseBody, which can be read only once.
     */
    @POST
    suspend fun paymentYape(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body paymentBodyModel: PaymentYapeBodyModel,
    ): Response<ResponseBody>
    //endregion

    //region Tokenization
    @POST
    suspend fun senLoad(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body loadBodyModel: LoadBodyModel,
    ): Response<JsonObject>
    //endregion

    //region Event
    @POST
    suspend fun sendEvent(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("transactionId") transactionId: String,
        @Body eventBodyModel: EventBodyModel,
    ): Response<JsonEventResponse>
    //endregion
}
