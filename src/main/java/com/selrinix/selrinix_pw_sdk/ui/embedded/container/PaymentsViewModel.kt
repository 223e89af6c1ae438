/*
 * Exposes token, load, card payment, Yape payment and event operations to the UI as LiveData, each
 * backed by one injected use case. Every method builds a new liveData block that calls its use
 * case once and emits that single result, wrapped in PaymentResult, OperationResult or LoadResult.
 * The block starts only once the returned LiveData has an active observer, so callers must observe
 * it to start the request. The methods share no state, and the caller passes the environment and
 * transaction id into each one.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.GetTokenUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hilt supplies the five use cases and the dispatcher bound under the name io_dispatcher.
 */
@HiltViewModel
internal class PaymentsViewModel @Inject constructor(
    private val getToken: GetTokenUseCase,
    private val load: SendLoadUseCase,
    private val paymentCard: PaymentCardUseCase,
    private val paymentYape: PaymentYapeUseCase,
    private val event: EventUseCase,
    @Named("io_dispatcher") private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Card payment runs on the injected dispatcher and emits the PaymentResult that the use case
     * returns.
     */
    fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): LiveData<PaymentResult<PaymentResponse>> = liveData(dispatcher) {
        // Each call returns a new LiveData, so calling this twice with both observed invokes the
        // use case twice.
        emit(
            paymentCard.invoke(
                environment,
                token,
                transactionId,
                paymentBodyModel
            )
        )
    }

    /**
     * This follows the same flow as paymentCard, but takes a Yape body and uses the same injected
     * dispatcher.
     */
    fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): LiveData<PaymentResult<PaymentResponse>> = liveData(dispatcher) {
        emit(
            paymentYape.invoke(
                environment,
                token,
                transactionId,
                paymentBodyModel
            )
        )
    }

    /**
     * This runs on Dispatchers.IO directly rather than on the injected dispatcher, so changing the
     * injected binding does not affect it.
     */
    fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): LiveData<OperationResult<EventModel>> = liveData(Dispatchers.IO) {
        emit(
            event.invoke(
                environment,
                token,
                transactionId,
                eventBodyModel
            )
        )
    }

    /**
     * Requests a token from the merchant, order, public key and amount. Unlike the other calls it
     * takes no token argument, and its block runs on Dispatchers.Main.
     */
    fun getToken(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String,
    ): LiveData<OperationResult<TokenModel>> = liveData(Dispatchers.Main) {
        emit(
            getToken.invoke(
                environment,
                transactionId,
                requestSource,
                merchantCode,
                orderNumber,
                publicKey,
                amount
            )
        )
    }

    /**
     * Sends the load body from a block on Dispatchers.Main and emits a LoadResult, a wrapper type
     * that none of the other methods use.
     */
    fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel

    ): LiveData<LoadResult<LoadModel>> = liveData(Dispatchers.Main) {
        emit(
            load.invoke(
                environment,
                token,
                transactionId,
                loadBodyModel
            )
        )
    }
}
