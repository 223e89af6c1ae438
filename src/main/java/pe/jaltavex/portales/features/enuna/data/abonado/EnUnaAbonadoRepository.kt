/*
 * Wraps each EnUnaAbonadoApi call in a cold flow that emits one Resource. The suspending request
 * runs when the flow is collected, and flowOn(Dispatchers.IO) moves that work off the collector's
 * dispatcher. The response's validation code picks the outcome: accepted codes map to Success, and
 * every other code maps to Error with the server's message. An HttpException is caught and turned
 * into an Error, with status 500 replaced by a fixed generic message, while other exceptions reach
 * the collector. Each new collection repeats the request.
 */
package pe.jaltavex.portales.features.enuna.data.abonado

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoDetalle
import pe.jaltavex.portales.network.EnUnaAbonadoApi

import retrofit2.HttpException

@Singleton
class EnUnaAbonadoRepository @Inject constructor(private val api: EnUnaAbonadoApi) {

    private companion object {
        /**
         * Status code that gets the fixed generic message instead of the exception's own status
         * text.
         */
        const val INTERNAL_SERVER_ERROR_CODE: Int = 500
    }

    suspend fun getContratos(
        tipoDocumento: String,
        nroDocumento: String
    ): Flow<Resource<ContratoAbonado>> = flow {
        try {
            val response = api.getContratos(AbonadoContratoRawRequest(tipoDocumento, nroDocumento))
            // validation 1 and 2 are both successful; they differ in the asModel flag
            when (response.validation) {
                1 -> emit(Resource.Success(response.asModel(true)))
                2 -> emit(Resource.Success(response.asModel(false)))
                else -> emit(Resource.Error(response.message))
            }
        } catch (exception: HttpException) {
            if (exception.code() == INTERNAL_SERVER_ERROR_CODE) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                // Other codes, such as 404, keep the HTTP status message and fall back to the
                // fixed unknown-error text when it is null.
                emit(Resource.Error(exception.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getContratoDetails(
        playaId: Int,
        contratoId: Int
    ): Flow<Resource<ContratoDetalle>> = flow {
        try {
            val response = api.getContratoDetails(
                GetContratoDetailsRawRequest(
                    playaId = playaId,
                    contratoId = contratoId
                )
            )
            // Only validation 1 counts as success here, unlike getContratos, which also accepts 2.
            when (response.validation) {
                1 -> emit(Resource.Success(response.asModel()))
                else -> emit(Resource.Error(response.message))
            }
        } catch (exception: HttpException) {
            if (exception.code() == INTERNAL_SERVER_ERROR_CODE) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                emit(Resource.Error(exception.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun updateAbonadoUser(beneficiario: Beneficiario): Flow<Resource<Boolean>> {
        // toRaw() runs once, when this method is called rather than when the flow is collected, so
        // every collection of the returned flow sends the same request object.
        val request = beneficiario.toRaw()
        return flow {
            try {
                val response = api.updateAbonadoUser(request)
                when (response.validation) {
                    // Success carries only true, and nothing from the response is read beyond
                    // validation and message.
                    1 -> emit(Resource.Success(true))
                    else -> emit(Resource.Error(response.message))
                }
            } catch (exception: HttpException) {
                if (exception.code() == INTERNAL_SERVER_ERROR_CODE) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun updatePlacasUser(beneficiario: List<Beneficiario>): Flow<Resource<Boolean>> {
        // Each Beneficiario becomes one entry through toPlacaRaw, in list order, and an empty list
        // still builds and sends a request with no entries.
        val rawRequestCast = beneficiario.map(Beneficiario::toPlacaRaw)
        val rawRequest = UpdatePlacaRawRequest(rawRequestCast)

        return flow {
            try {
                val response = api.updateAbonadoPlaca(rawRequest)
                when (response.validation) {
                    1 -> emit(Resource.Success(true))
                    else -> emit(Resource.Error(response.message, false))
                }
            } catch (exception: HttpException) {
                if (exception.code() == INTERNAL_SERVER_ERROR_CODE) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(exception.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

}
