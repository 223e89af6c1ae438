/*
 * Wraps the card endpoints of CardApi for listing tokens or cards, getting an SDK token, and
 * saving, deleting or defaulting a card token, each as a cold Flow. A call to the API is made only
 * when the flow is collected, and each collection emits one Resource, with the work shifted to
 * Dispatchers.IO by flowOn. A reply counts as Success only when validation equals 1, plus a
 * non-null payload where one is read; otherwise the server message becomes an Error. Only
 * HttpException is caught, so any other exception reaches the collector.
 */
package pe.jaltavex.portales.features.cards.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.cards.model.CardModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.pickcard.repository.asPaymentTokenModel
import pe.jaltavex.portales.network.CardApi
import retrofit2.HttpException

/**
 * Used as the Error message whenever the HTTP status is 500, instead of the exception's own
 * message.
 */
private const val UNEXPECTED_ERROR_DESCRIPTION =
    "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
/**
 * Fallback when a non-500 HttpException gives a null message.
 */
private const val UNKNOWN_ERROR = "Error desconocido"

@Singleton
class CardRepository @Inject constructor(
    private val api: CardApi
) {
    /**
     * The error data differs by path: a failed validation or a status 500 carries an empty list,
     * while other HTTP codes carry no data argument.
     */
    suspend fun getPaymentsToken(types: String): Flow<Resource<List<PaymentTokenModel>>> = flow {
        try {
            val response = api.getTokensList(types)
            val data = response.data
            when {
                // A reply with validation 1 but null data still falls to the Error branch.
                response.validation == 1 && data != null ->
                    emit(Resource.Success(data.map { it.asPaymentTokenModel() }))
                else ->
                    emit(Resource.Error(response.message, emptyList()))
            }
        } catch (e: HttpException) {
            if (e.code() == 500) emit(Resource.Error(UNEXPECTED_ERROR_DESCRIPTION, emptyList()))
            else emit(Resource.Error(e.message() ?: UNKNOWN_ERROR))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the same getTokensList request as getPaymentsToken but maps each item with
     * asCardTokenModel instead of asPaymentTokenModel.
     */
    suspend fun getCards(types: String): Flow<Resource<List<CardModel>>> = flow {
        try { val response = api.getTokensList(types)
             val data = response.data
            when {
                response.validation == 1 && data != null ->
                    emit(Resource.Success(data.map { it.asCardTokenModel() }))
                else ->
                    emit(Resource.Error(response.message, emptyList()))
            } }
        catch (e: HttpException) { if (e.code() == 500) emit(Resource.Error(UNEXPECTED_ERROR_DESCRIPTION, emptyList()))
                        else emit(Resource.Error(e.message() ?: UNKNOWN_ERROR)) }
    }.flowOn(Dispatchers.IO)

     /**
      * The request object is built at call time, outside the flow, but it is sent only when the
      * flow is collected.
      */
     suspend fun getTokenSDK (userId:Int) : Flow<Resource<String>> {
         val request = TokenSDKRequestRaw(userId)
         return flow {
         try { val response = api.getTokenSDK(request)
                 val data = response.token
                 when {
                     // Success needs both validation 1 and a non-null token, and an Error here
                     // carries an empty string as data.
                     response.validation == 1 && data != null ->
                         emit(Resource.Success(data))
                     else ->
                         emit(Resource.Error(response.message, ""))
                         }
                     } catch (e: HttpException) { if (e.code() == 500) emit(Resource.Error(UNEXPECTED_ERROR_DESCRIPTION, ""))
             else emit(Resource.Error(e.message() ?: UNKNOWN_ERROR))
         }
     }.flowOn(Dispatchers.IO)
     }

    suspend fun saveCardToken (
        userId: Int,
                            pan: String?,
                            expiryDate: String,
                            tokenBrand: String,
                            documentType: String,
                            documentNumber: String,
                            firstName: String,
                            lastName: String,
                            email: String,
                            providerToken: String,
                            paymentToken: String,
                            orderNumber: String,
                            sdkResponse: String,
    ): Flow<Resource<CardModel>> {

        // The pan!! is evaluated before any flow is returned, so a null pan throws
        // NullPointerException at the call site. The arguments are positional, so their order must
        // match SaveCardTokenRaw's constructor.
        val request = SaveCardTokenRaw(
            userId, pan!!, expiryDate, tokenBrand, documentType, documentNumber,
            firstName, lastName, email, true, providerToken, paymentToken, orderNumber, sdkResponse
        )
        return flow {
        try { val response = api.saveCardToken(request)
            val responseData = response.data
             when {
                 response.validation == 1 && responseData != null ->
                     emit(Resource.Success(responseData.asCardTokenModel(), response.message))
                 else ->
                     emit(Resource.Error(response.message))
            } }
        catch (e: HttpException) { val message = if (e.code() == 500) UNEXPECTED_ERROR_DESCRIPTION else e.message() ?: UNKNOWN_ERROR
            emit(Resource.Error(message)) }
    }.flowOn(Dispatchers.IO)
    }

   suspend fun deleteCardToken ( typeToken: String,  paymentToken: String,
): Flow<Resource<String>> {
       // The third value is fixed to "1" for every delete request.
       val raw = TokenRaw(
           typeToken, paymentToken, "1")
       val request = DeleteCardTokenRequest(raw)
       return flow {
       try { val response = api.removeCardToken(request)
           when {
               // Only validation is checked; there is no payload, so Success carries an empty
               // string and the server message.
               response.validation == 1 ->
                   emit(Resource.Success("", response.message))
               else ->
                   emit(Resource.Error(response.message, ""))
           } }
       catch (e: HttpException) {
           if (e.code() == 500) emit(Resource.Error(UNEXPECTED_ERROR_DESCRIPTION, ""))
           else emit(Resource.Error(e.message() ?: UNKNOWN_ERROR))
       }
   }.flowOn(Dispatchers.IO)
   }

    /**
     * Passes paymentToken straight to the API without wrapping it in a request object, unlike
     * delete.
     */
    suspend fun defaultCardToken (paymentToken: String): Flow<Resource<String>> = flow {
        try {
            val response = api.defaultToken(paymentToken)
            when {
                response.validation == 1 ->
                    emit(Resource.Success("", response.message))
                else ->
                    emit(Resource.Error(response.message, ""))
            } }
        catch (e: HttpException) {
            if (e.code() == 500) emit(Resource.Error(UNEXPECTED_ERROR_DESCRIPTION, ""))
            else emit(Resource.Error(e.message() ?: UNKNOWN_ERROR))
        }
    }.flowOn(Dispatchers.IO)
}
