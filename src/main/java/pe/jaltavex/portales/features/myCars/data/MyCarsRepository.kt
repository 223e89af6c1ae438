/*
 * Wraps the cars API calls for a user in cold flows that each emit one Resource per collection. A
 * response counts as success only when its validacion field equals 1; otherwise its mensaje
 * becomes the error. HTTP failures become error resources, with a fixed Spanish message for status
 * 500. The network call runs on Dispatchers.IO through flowOn.
 */
package pe.jaltavex.portales.features.myCars.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.myCars.model.CarModel
import pe.jaltavex.portales.network.CarsApi

import retrofit2.HttpException

@Singleton
class MyCarsRepository @Inject constructor(
    private val api: CarsApi
) {

    /**
     * The API is called again each time the returned flow is collected, not when this function is
     * invoked.
     */
    suspend fun getCars(userId: Int): Flow<Resource<List<CarModel>>> {
        return flow {
            try {
                val response = api.getCars(userId)
                // A null validacion also fails this check, so it is reported as an error.
                if (response.validation != 1) {
                    emit(Resource.Error(response.message))
                } else {
                    emit(Resource.Success(response.placas.map { it.asTicketModel() }.toList()))
                }
            } catch (e: HttpException) {
                // Only HttpException is caught, so other exceptions thrown by the call reach the
                // collector.
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun updateCars(userId: Int, cars: List<CarModel>): Flow<Resource<Boolean>> {
        return flow {
            try {
                val response = api.updateCars(MyCarsUpdateRequest(
                    userId = userId,
                    placas = cars.map { it.ToRaw() }.toList()
                ))
                if (response.validation != 1) {
                    emit(Resource.Error(response.message))
                } else {
                    emit(Resource.Success(true, response.message))
                }
            } catch (e: HttpException) {
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
