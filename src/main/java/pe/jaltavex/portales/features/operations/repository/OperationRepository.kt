/*
 * Requests an order number for an action from the remote API and reports the outcome as a cold
 * Flow emitting a single Resource, either Success or Error.
 */
package pe.jaltavex.portales.features.operations.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.operations.data.OperationRequest
import pe.jaltavex.portales.features.operations.data.asModel
import pe.jaltavex.portales.network.OperationApi

import retrofit2.HttpException

@Singleton
class OperationRepository @Inject constructor(
    private val api: OperationApi,
) {

    fun getOrderNumber(action: String): Flow<Resource<String>> {
        val request = OperationRequest(action)
        // Nothing is sent until the flow is collected; flowOn moves the call onto the IO
        // dispatcher.
        return flow {
            try {
                val response = api.getOrderNumber(request)
                // Only validation 1 counts as success; any other value emits the server's message.
                if (response.validation == 1) {
                    emit(Resource.Success(response.asModel()))
                } else {
                    emit(Resource.Error(response.message))
                }
            } catch (e: HttpException) {
                // Status 500 gets a fixed message; other codes use the HTTP status text.
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }
            .flowOn(Dispatchers.IO)
    }
}
