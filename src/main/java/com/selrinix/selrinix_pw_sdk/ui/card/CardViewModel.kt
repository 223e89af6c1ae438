/*
 * Exposes a payment call and an event call, each returning a LiveData that invokes its injected
 * use case once on the injected dispatcher and emits the single result. Both calls pass
 * environment, token, transactionId and the body model through to their use case unchanged. The
 * liveData block starts only once the LiveData has an active observer.
 */
package com.selrinix.selrinix_pw_sdk.ui.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hilt supplies the two use cases, and the dispatcher is chosen by the "io_dispatcher" name
 * qualifier.
 */
class CardViewModel @Inject constructor(
    private val payment: PaymentCardUseCase,
    private val event: EventUseCase,
    @Named("io_dispatcher") private val dispatcher: CoroutineDispatcher): ViewModel() {

    /**
     * Each call builds a new LiveData, so calling it twice invokes the payment use case twice.
     */
    fun payment(environment: String,token: String, transactionId: String, paymentBodyModel: PaymentCardBodyModel): LiveData<PaymentResult<PaymentResponse>> = liveData(dispatcher) {
        emit(payment.invoke(environment, token, transactionId, paymentBodyModel))
    }

    /**
     * This runs on the injected dispatcher, so replacing the injected dispatcher also changes
     * where this call runs.
     */
    fun sendEvent(environment: String, token: String, transactionId:String, eventBodyModel: EventBodyModel): LiveData<OperationResult<EventModel>> = liveData(dispatcher) {
        // The block emits exactly once and then completes, so a later observer of the same
        // LiveData receives the stored value without calling the use case again.
        emit(event.invoke(environment, token, transactionId, eventBodyModel))
    }
}
