/*
 * Calls TerminoApi and wraps each reply in a cold Flow of Resource, running on Dispatchers.IO. A
 * reply with validation equal to 1 becomes Success, and any other value becomes Error carrying the
 * server message. Each collection emits one Resource, unless the call throws and the exception
 * reaches the collector.
 */
package pe.jaltavex.portales.features.home.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.home.model.TerminoModel
import pe.jaltavex.portales.network.TerminoApi

@Singleton
class TerminoRepository @Inject constructor(
    private val api: TerminoApi
) {
    /**
     * The API call runs only when the flow is collected, so each collect sends a new request.
     */
    suspend fun getTerminos(): Flow<Resource<TerminoModel>> = flow {
        val response = api.getTerminos()
        if (response.validation == 1) {
            emit(Resource.Success(response.asModel()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The request is built before the flow is created, so collecting the flow again resends the
     * same flags.
     */
    suspend fun saveTerminos(flagNotificaciones: Boolean, flagTerminos: Boolean, flagPoliticas: Boolean): Flow<Resource<Boolean>> {
        val request = SaveTerminoRequest(flagNotificaciones, flagTerminos, flagPoliticas)
        return flow {
            val response = api.saveTerminos(request)
            // Codes such as 0 or 2 take the error branch; success always carries true.
            if (response.validation == 1) {
                emit(Resource.Success(true))
            } else {
                emit(Resource.Error(response.message))
            }
        }.flowOn(Dispatchers.IO)
    }
}
