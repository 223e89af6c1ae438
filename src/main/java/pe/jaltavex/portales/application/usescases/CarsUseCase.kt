package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.myCars.data.MyCarsRepository
import pe.jaltavex.portales.features.myCars.model.CarModel

class CarsUseCase @Inject constructor(private val repository: MyCarsRepository) {

    suspend fun getCars(userId: Int): Flow<Resource<List<CarModel>>> =
        repository.getCars(userId)

    /**
     * A null car list is sent as an empty one; the result reports success as Boolean.
     */
    suspend fun updateCars(userId: Int, cars: List<CarModel>?): Flow<Resource<Boolean>> =
        repository.updateCars(userId, cars.orEmpty())

}
