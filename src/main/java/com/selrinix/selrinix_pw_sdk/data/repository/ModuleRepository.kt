/*
 * Calls ModuleRemote for token, load, card payment, Yape payment and event requests, and turns
 * each raw response into its model or domain type while keeping the same result case. Each method
 * passes its environment, token and transaction id through unchanged and then switches over the
 * result it gets back. Failure results still carry mapped response data along with the exception,
 * and load and payment failures also keep the signature, so callers can read the body of a failed
 * reply. The class holds no state beyond the injected remote.
 */
package com.selrinix.selrinix_pw_sdk.data.repository

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.data.model.toDomain
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.domain.model.Mapper
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TokenBody
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject

/**
 * javax.inject constructor injection supplies the remote, and no other field exists, so calls do
 * not affect one another.
 */
class ModuleRepository @Inject constructor(
    private val remote: ModuleRemote,
) : ModuleRepositoryImpl {
    override suspend fun getToken(
        environment: String, transactionId: String,
        requestSource: String, merchantCode:String, orderNumber:String, publicKey:String, amount:String
    ): OperationResult<TokenModel> {
        // The five request values go into TokenBody in this order, while environment and
        // transactionId go to the remote call itself.
        val body = TokenBody(requestSource, merchantCode, orderNumber, publicKey, amount)
        // Success and Failure both map the raw token response through Mapper, so a failed call
        // still returns a TokenModel next to its exception.
        return when (val response = remote.getToken(environment, transactionId, body)) {
            is OperationResult.Success -> OperationResult.Success(Mapper.tokenResponseToTokenModel(response.data))
            is OperationResult.FailureOld -> throw NotImplementedError()
            is OperationResult.Failure -> OperationResult.Failure(Mapper.tokenResponseToTokenModel(response.data), response.exception)
        }
    }

    override suspend fun sendLoad(
        environment:String, token:String, transactionId:String, loadBodyModel: LoadBodyModel):LoadResult<LoadModel>{
        // The Failure branch maps only the data and passes the signature and exception on exactly
        // as received.
        return when(val response = remote.sendLoad(environment,token,transactionId,loadBodyModel)){
            is LoadResult.Success -> LoadResult.Success(Mapper.loadResponseToLoadModel(response.data))
            is LoadResult.Failure -> LoadResult.Failure(Mapper.loadResponseToLoadModel(response.data), response.signature, response.exception)
        }
    }

    override suspend fun paymentCard(environment: String, token:String, transactionId:String, paymentBodyModel: PaymentCardBodyModel): PaymentResult<PaymentResponse> {
        // RA2 keeps only the converted data and has no signature, while Success and Failure pass
        // the remote signature on untouched.
        return when(val response = remote.paymentCard(environment,token,transactionId,paymentBodyModel)){
            is PaymentResult.Success -> PaymentResult.Success(response.data.toDomain(), response.signature)
            is PaymentResult.RA2 -> PaymentResult.RA2(response.data.toDomain())
            is PaymentResult.Failure -> PaymentResult.Failure(response.data.toDomain(), response.signature, response.exception)
        }
    }

    override suspend fun paymentYape(environment: String, token: String, transactionId: String, paymentBodyModel: PaymentYapeBodyModel): PaymentResult<PaymentResponse> {
        // Follows the same mapping as paymentCard and differs only in the remote endpoint and the
        // body type.
        return when(val response = remote.paymentYape(environment,token,transactionId,paymentBodyModel)){
            is PaymentResult.Success -> PaymentResult.Success(response.data.toDomain(), response.signature)
            is PaymentResult.RA2 -> PaymentResult.RA2(response.data.toDomain())
            is PaymentResult.Failure -> PaymentResult.Failure(response.data.toDomain(), response.signature, response.exception)
        }
    }

    override suspend fun sendEvent(
        environment:String, token:String, transactionId:String, eventBodyModel: EventBodyModel):OperationResult<EventModel>{
        // FailureOld holds no response data, so it is rebuilt from the exception alone.
        return when(val response = remote.sendEvent(environment,token,transactionId, eventBodyModel)){
            is OperationResult.Success -> OperationResult.Success(Mapper.eventResponseToEventModel(response.data))
            is OperationResult.Failure -> OperationResult.Failure(Mapper.eventResponseToEventModel(response.data), response.exception)
            is OperationResult.FailureOld -> OperationResult.FailureOld(response.exception)
        }
    }
}
