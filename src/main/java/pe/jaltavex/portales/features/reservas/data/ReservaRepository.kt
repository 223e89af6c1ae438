/*
 * Wraps the ReservasApi search and payment calls as cold flows that run on Dispatchers.IO and emit
 * one Resource each. A reply whose validation field equals 1 is mapped to a model with asModel and
 * emitted as Success. Any other value emits an Error carrying the server's message. An
 * HttpException becomes an Error with the fixed default_error text for status 500 and the HTTP
 * status message for other codes, while other exceptions reach the collector unchanged.
 */
package pe.jaltavex.portales.features.reservas.data

import java.time.LocalDateTime

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.reservas.model.ReservaClienteModel
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel
import pe.jaltavex.portales.network.ReservasApi
import pe.jaltavex.portales.util.Constants.toApparkaFormat05

import retrofit2.HttpException

@Singleton
class ReservaRepository @Inject constructor(
    private val api : ReservasApi
) {

    /**
     * The request is built when this function is called, not when the flow is collected, so the
     * five-hour shift applies to the dates exactly as they were passed in.
     */
    suspend fun searchReserva(fechaInicio : LocalDateTime, fechaFin : LocalDateTime): Flow<Resource<ReservaModel>> {
        // The API expects UTC; local dates are shifted by +5 hours
        val request =
            ReservaSearchRequest(
                fechaInicio = fechaInicio.plusHours(5).toApparkaFormat05(),
                fechaFin = fechaFin.plusHours(5).toApparkaFormat05()
            )
        return flow {
            val default_error = "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."

            try {

                val response = api.search(request = request)
                if(response.validation == 1){
                    emit(Resource.Success(response.asModel()))
                }else{
                    emit(Resource.Error(message = response.message))
                }

            } catch (e : HttpException){

                // For example, a 404 yields the response's status message, falling back to
                // default_error only if that is null, while a 500 always yields default_error.
                val msg = when(e.code()){
                    500 -> default_error
                    else -> { e.message() ?: default_error }
                }

                emit(Resource.Error(msg))

            }


        }.flowOn(Dispatchers.IO)
    }


    suspend fun pay(
        reserva: ReservaModel,
        cliente: ReservaClienteModel,
        user: UserModel,
        deveiceId : String,
        cardSelected: PaymentTokenModel,
    ): Flow<Resource<ReservaTransactionModel>> = flow {
        val default_error = "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
        try {
            // The request is built inside the flow, so any exception from asRequest is thrown
            // during collection and, unless it is an HttpException, is not turned into an Error.
            val request = ReservaPaymentRequest(
                reserva.asRequest(user,deveiceId, cliente, cardSelected)
            )
            val response = api.payment(request)
            if(response.validation == 1){
                emit(Resource.Success(response.asModel()))
            }else{
                emit(Resource.Error(response.message))
            }
        } catch (e : HttpException){

            val msg = when(e.code()){
                500 -> default_error
                else -> { e.message() ?: default_error }
            }

            emit(Resource.Error(msg))

        }

    }.flowOn(Dispatchers.IO)

}
