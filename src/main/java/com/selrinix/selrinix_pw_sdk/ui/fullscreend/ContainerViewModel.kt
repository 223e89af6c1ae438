/*
 * Wraps three use cases (token, load, event) as LiveData streams and holds a language selection
 * for observers. Each request method builds a new liveData block that calls one use case and emits
 * its single result. The block runs once the returned LiveData has an active observer. sendLoad
 * and sendEvent both take a token string along with the environment and transactionId that
 * getToken also uses.
 */
package com.selrinix.selrinix_pw_sdk.ui.fullscreend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.GetTokenUseCase
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ContainerViewModel @Inject constructor(
    private val getToken: GetTokenUseCase,
    private val load: SendLoadUseCase,
    private val event: EventUseCase,
    @Named("io_dispatcher") private val dispatcher: CoroutineDispatcher

) : ViewModel() {

    /**
     * Only changeLenguaje writes this; observers read it through the read-only lenguaje property.
     */
    private val _lenguaje = MutableLiveData<Int>()
    val lenguaje:LiveData<Int>
        get() =_lenguaje

    /**
     * Each call creates a new LiveData, so calling it twice sends the request twice.
     */
    fun getToken(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): LiveData<OperationResult<TokenModel>> = liveData(Dispatchers.Main){
        // Explicit invoke: calls the use case, not this function
        emit(
            getToken.invoke(
                environment, transactionId, requestSource, merchantCode, orderNumber, publicKey, amount
            )
        )
    }
    fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LiveData<LoadResult<LoadModel>> = liveData(Dispatchers.Main){
        // load is a property, so load(...) calls the use case's invoke operator with these four
        // arguments.
        emit(load(environment, token, transactionId, loadBodyModel))
    }

    fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): LiveData<OperationResult<EventModel>> = liveData(Dispatchers.IO) {
        // This block runs on Dispatchers.IO; the liveData builder's emit still delivers the value
        // to observers on the main thread.
        emit(event(environment, token, transactionId, eventBodyModel))
    }

    fun changeLenguaje(value:Int){
        // Setting value must happen on the main thread; a background caller would need postValue.
        _lenguaje.value = value
    }
}
