/*
 * Declares the repository contract for five suspend calls: a token request, card and Yape
 * payments, an event and a load. Each returns one of three result wrappers around a domain model,
 * so callers run these methods inside a coroutine. getToken is the only method with no token
 * parameter, so the other four need a token before they can be called.
 */
package com.selrinix.selrinix_pw_sdk.data.repository

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

/**
 * Works with domain models, whereas ModuleRemoteImpl returns the JSON-level models for the same
 * calls.
 */
interface ModuleRepositoryImpl {
    /**
     * Takes the token request's fields one by one, with amount as a String, while
     * ModuleRemoteImpl.getToken takes a single TokenBody.
     */
    suspend fun getToken(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): OperationResult<TokenModel>

    suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponse>

    suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponse>

    suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel>
    suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<LoadModel>
}
