package com.selrinix.selrinix_pw_sdk.di.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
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
import com.selrinix.selrinix_pw_sdk.utils.getEnvironment
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Inject

/**
 * Llama a la pasarela por WebService y arma los resultados con sus respuestas. El código "00"
 * es éxito; cualquier otro código, un HTTP de error o una excepción de red es Failure con los
 * datos que se tengan (code/message de la respuesta, o el código HTTP).
 */
class ModuleRemote @Inject constructor(
    private val webService: WebService
) : ModuleRemoteImpl {

    /**
     * One Gson instance is reused for error bodies, load JSON and raw payment bodies.
     */
    private val gson = Gson()

    override suspend fun getToken(
        environment: String,
        transactionId: String,
        tokenBody: TokenBody
    ): OperationResult<JsonTokenResponse> {
        // ModuleRepository no acepta FailureOld aquí: toda falla lleva datos.
        return try {
            val response = webService.generateToken(getEnvironment("token", environment), transactionId, tokenBody)
            // Retrofit leaves body() null on a non-2xx status, so the error body is parsed next.
            // If that is absent or not valid JSON, the HTTP status becomes the code; for example,
            // a 503 with an HTML page yields code "503".
            val data = response.body() ?: parseError(response.errorBody(), JsonTokenResponse::class.java)
                ?: JsonTokenResponse(response.code().toString(), response.message())
            // An HTTP 200 with code "00" but a null response field is still a Failure.
            if (response.isSuccessful && data.code == SUCCESS && data.response != null) {
                OperationResult.Success(data)
            } else {
                OperationResult.Failure(data, Exception(data.message))
            }
        } catch (e: Exception) {
            // A thrown exception yields a Failure whose data has only a message and a null code.
            OperationResult.Failure(JsonTokenResponse(message = e.message), e)
        }
    }

    override suspend fun sendLoad(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel,
    ): LoadResult<JsonLoadResponse> {
        return try {
            val response = webService.senLoad(getEnvironment("load", environment), token, transactionId, loadBodyModel)
            // The JSON is parsed first into a JsonObject so the signature can be read from the raw
            // JSON before it is mapped to JsonLoadResponse.
            val json = response.body() ?: parseError(response.errorBody(), JsonObject::class.java)
            val data = json?.let { gson.fromJson(it, JsonLoadResponse::class.java) }
                ?: JsonLoadResponse(response.code().toString(), response.message())
            if (response.isSuccessful && data.code == SUCCESS && data.response != null) {
                LoadResult.Success(data)
            } else {
                // The signature is used only when it is a JSON primitive; a missing, null, object
                // or array value gives null.
                LoadResult.Failure(data, json?.get("signature")?.takeIf { it.isJsonPrimitive }?.asString, Exception(data.message))
            }
        } catch (e: Exception) {
            LoadResult.Failure(JsonLoadResponse(message = e.message), null, e)
        }
    }

    override suspend fun paymentCard(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentCardBodyModel,
    ): PaymentResult<PaymentResponseModel> {
        return try {
            // Exceptions thrown by the call itself become a Failure with no signature.
            toPaymentResult(webService.paymentCard(getEnvironment("payCard", environment), token, transactionId, paymentBodyModel))
        } catch (e: Exception) {
            PaymentResult.Failure(PaymentResponseModel(message = e.message), null, e)
        }
    }

    override suspend fun paymentYape(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel,
    ): PaymentResult<PaymentResponseModel> {
        return try {
            toPaymentResult(webService.paymentYape(getEnvironment("payYape", environment), token, transactionId, paymentBodyModel))
        } catch (e: Exception) {
            PaymentResult.Failure(PaymentResponseModel(message = e.message), null, e)
        }
    }

    override suspend fun sendEvent(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel,
    ): OperationResult<JsonEventResponse> {
        return try {
            val response = webService.sendEvent(getEnvironment("event", environment), token, transactionId, eventBodyModel)
            val data = response.body() ?: parseError(response.errorBody(), JsonEventResponse::class.java)
                ?: JsonEventResponse(response.code().toString(), response.message())
            // Unlike the token and load calls, success here does not require a non-null response
            // field.
            if (response.isSuccessful && data.code == SUCCESS) {
                OperationResult.Success(data)
            } else {
                OperationResult.Failure(data, Exception(data.message))
            }
        } catch (e: Exception) {
            // Here an exception yields FailureOld, which carries only the exception, not response
            // data.
            OperationResult.FailureOld(e)
        }
    }

    /**
     * Lee el cuerpo crudo del pago (y lo cierra). Una respuesta con instrucción de autenticación
     * (3-D Secure) es RA2; la firma viaja en el campo signature de la respuesta.
     */
    private fun toPaymentResult(response: Response<ResponseBody>): PaymentResult<PaymentResponseModel> {
        // The body or error body is read once and closed by use, so it cannot be read again later.
        val raw = (if (response.isSuccessful) response.body() else response.errorBody())?.use { it.string() }
        // A blank body, or one Gson cannot parse, falls back to a model holding the HTTP code and
        // reason.
        val data = raw?.takeIf { it.isNotBlank() }?.let {
            runCatching { gson.fromJson(it, PaymentResponseModel::class.java) }.getOrNull()
        } ?: PaymentResponseModel(response.code().toString(), response.message())
        return when {
            // The checks run in order: HTTP success with "00" wins even if an authentication
            // answer is present. The RA2 check applies whatever the HTTP status was.
            response.isSuccessful && data.code == SUCCESS -> PaymentResult.Success(data, data.signature)
            data.response?.authentication?.answer?.value?.http != null -> PaymentResult.RA2(data)
            else -> PaymentResult.Failure(data, data.signature, Exception(data.message))
        }
    }

    /**
     * Returns null when there is no body or its text does not parse as the given type, and closes
     * the body in every case.
     */
    private fun <T> parseError(body: ResponseBody?, type: Class<T>): T? =
        body?.use { runCatching { gson.fromJson(it.string(), type) }.getOrNull() }

    private companion object {
        /**
         * The gateway code that counts as success.
         */
        const val SUCCESS = "00"
    }
}
