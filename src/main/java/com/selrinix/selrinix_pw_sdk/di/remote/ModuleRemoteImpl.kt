/*
 * Declares the remote data source that sits between the repository contract and the Retrofit
 * WebService, with one method per endpoint. Its results wrap JSON-level models rather than domain
 * ones. Each method takes an environment string, while WebService methods take a full URL and no
 * environment.
 */
package com.selrinix.selrinix_pw_sdk.di.remote

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentResponseModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.JsonEventResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonLoadResponse
import com.selrinix.selrinix_pw_sdk.domain.model.JsonTokenResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

interface ModuleRemoteImpl {

    suspend fun getToken(
        environment: String,
        transactionId: String,
        tokenBody: TokenBody
    ): OperationResult<JsonTokenResponse>

    /**
     * WebService.paymentCard returns a raw ResponseBody, so an implementation must parse it into
     * PaymentResponseModel itself; paymentYape has the same gap.
     */
    suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentCardBodyModel,
    ): PaymentResult<PaymentResponseModel>

    suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel,
    ): PaymentResult<PaymentResponseModel>

    suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel,
    ): OperationResult<JsonEventResponse>

    /**
     * WebService.senLoad yields a Gson JsonObject rather than a JsonLoadResponse, so the
     * conversion to this return type happens in the implementer.
     */
    suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel,
    ): LoadResult<JsonLoadResponse>
}
