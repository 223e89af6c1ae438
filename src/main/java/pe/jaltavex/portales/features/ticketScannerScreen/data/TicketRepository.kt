/*
 * Fetches and pays parking tickets through TicketApi, returning each call as a cold Flow of
 * Resource that runs on the IO dispatcher. getTicket turns the response's validation code into a
 * TicketModel with a status, or into an error message. payTicket maps the validation code and HTTP
 * failures to a TicketTransactionModel or to Spanish error text for the user. No network call
 * happens until a collector subscribes, and each collection repeats the call.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.ticketScannerScreen.exception.ToleranciaException
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketStatus
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketTransactionModel
import pe.jaltavex.portales.network.TicketApi

import retrofit2.HttpException

@Singleton
class TicketRepository @Inject constructor(
    private val ticketApi: TicketApi
) {

    /**
     * The request is built when getTicket is called, not when the flow is collected, so it holds
     * the user values from that moment.
     */
    fun getTicket(user: UserModel, codeBar: String, codeVale: String?, deviceId: String): Flow<Resource<TicketModel>> {
        val request = user.run{
            // A null codeVale sends an empty descuentos list; otherwise the single voucher code
            // becomes a one-element list.
            TicketRequestRaw(
                correo = email,
                imei = deviceId,
                codeBar = codeBar,
                idPortalespass = portalespassId,
                usuarioId = id,
                descuentos = if(codeVale == null) emptyList() else listOf(codeVale)
            )
        }
        return flow<Resource<TicketModel>> {
            // No try/catch here, so network or HTTP exceptions from getTicket reach the collector.
            val response = ticketApi.getTicket(request)
            // validation 1 yields a PENDIENTE ticket and 101 yields PAGADO_CON_TOLERANCIA; any
            // other code emits the server's message as an error.
            if(response.validation == 1){
                emit(Resource.Success(response.asModel().apply {
                    status = TicketStatus.PENDIENTE
                }))
            }else if(response.validation == 101){
                emit(Resource.Success(response.asModel().apply {
                    status = TicketStatus.PAGADO_CON_TOLERANCIA
                }))
            } else {
                emit(Resource.Error(response.message))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun payTicket(
        ticketModel: TicketModel,
        user: UserModel,
        deveiceId: String,
        cardSelected: PaymentTokenModel?
    ): Flow<Resource<TicketTransactionModel>> {
        // The request, including the optional card, is built inside the flow, so asRequest also
        // runs on the IO dispatcher.
        return flow<Resource<TicketTransactionModel>> {
            try {
                val response = ticketApi.payTicket(
                    ticketModel.asRequest(user, deveiceId, cardSelected)
                )
                if(response.validation == 1) {
                    emit(Resource.Success(response.asModel()))
                } else if(response.validation == 105){
                    // This is thrown rather than emitted, and the HttpException handler below does
                    // not catch it, so the collector must handle ToleranciaException itself.
                    throw ToleranciaException(response.message)
                } else{
                    // A message containing either known phrase is replaced by the generic retry
                    // text; any other message, even a null one, passes through unchanged.
                    emit(Resource.Error(
                        if (response.message?.contains("Error autorizando token") == true || response.message?.contains("An error occurred") == true) {
                            "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                        } else {
                            response.message
                        }
                    ))
                }
            }catch (e: HttpException){
                // Any HTTP 500 shows the generic text; other codes show the status message unless
                // it contains the known phrase or is null.
                if(e.code() == 500){
                    emit(
                        Resource.Error(
                            "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                        )
                    )
                }else{
                    emit(
                        Resource.Error(
                            if (e.message()?.contains("An error occurred") == true) {
                                "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                            } else {
                                e.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                            }
                        )
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }

}
