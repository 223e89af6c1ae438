/*
 * Wraps calls on EnUnaEventualApi in cold flows, and each collection emits at most one Resource.
 * Every method follows the same path: call the API, treat validation == 1 as success and map the
 * response into a model, otherwise pass the server's message on as an Error. An HttpException also
 * becomes an Error, with a fixed Spanish message for status 500 and the HTTP message for any other
 * code. Other exceptions are not caught and reach the collector. flowOn(Dispatchers.IO) runs the
 * request on the IO dispatcher, not the collector's.
 */
package pe.jaltavex.portales.features.enuna.data.eventual

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualStatusModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicketless
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel
import pe.jaltavex.portales.network.EnUnaEventualApi

import retrofit2.HttpException

/**
 * One shared instance, so every collector goes through the same injected api.
 */
@Singleton
class EnUnaEventualRepository @Inject constructor(
    private val api: EnUnaEventualApi
) {
    /**
     * Nothing runs until the flow is collected, and each new collection sends the request again.
     */
    fun getEnUnaEventual(userId: Int): Flow<Resource<EnUnaEventualModel>> = flow {
        try {
            val response = api.getVehicleList(userId)
            // Any validation value other than 1, such as 0, counts as a failure.
            if (response.validation == 1) {
                emit(Resource.Success(response.asEnUnaEventual()))
            } else {
                emit(Resource.Error(response.message))
            }

        } catch (httpException: HttpException) {
            // Only code 500 gets the generic message. A 404, for example, falls to the else branch
            // and shows the exception's own message.
            if (httpException.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                emit(Resource.Error(httpException.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getTicketLess(userId: Int): Flow<Resource<EnUnaEventualTicketless>> = flow {
        try {
            val response = api.getTicketLess(userId)
            if (response.validation == 1) {
                emit(Resource.Success(response.asEnUnaEventualTicketless()))
            } else {
                emit(Resource.Error(response.message))
            }
        } catch (httpException: HttpException) {
            if (httpException.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                emit(Resource.Error(httpException.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun saveVehicleList(request: EnUnaEventualModel): Flow<Resource<EnUnaEventualStatusModel>> = flow {
        try {
            // The model is turned into the request entity inside try. An error thrown by toEntity
            // is not an HttpException, so it is not caught here.
            val entity = request.toEntity()

            val response = api.saveVehicleList(entity)
            if (response.validation == 1) {
                emit(Resource.Success(response.toModel()))
            } else {
                emit(Resource.Error(response.message))
            }
        } catch (e: HttpException) {
            if (e.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                emit(Resource.Error(e.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)

    fun getPlayas(): Flow<Resource<List<EnUnaParkingModel>>> = flow {
        try {
            val response = api.getPlayas()
            if (response.validation == 1) {
                // Each parking entry is mapped on its own. An empty list from the server still
                // gives Success with an empty list.
                emit(Resource.Success(response.parkings.map { it.toModel() }))
            } else {
                emit(Resource.Error(response.message))
            }
        } catch (httpException: HttpException) {
            if (httpException.code() == 500) {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            } else {
                emit(Resource.Error(httpException.message() ?: "Error desconocido"))
            }
        }
    }.flowOn(Dispatchers.IO)
}
