/*
 * Serves the station map and search screens from two repositories. The location repository
 * provides nearby parkings, operations, a single parking and sorting of a list by coordinates. The
 * place repository provides text search and place details. Search results come in two shapes:
 * predictive place suggestions or full parking models.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.stationsMaps.data.LocationRepository
import pe.jaltavex.portales.features.stationsMaps.data.PlaceRepository
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.model.PlaceModel
import pe.jaltavex.portales.features.stationsMaps.model.PlacePredictiveModel

class StationListUseCase @Inject constructor(
    private val repository: LocationRepository,
    private val placeRepository: PlaceRepository
) {
    suspend fun getLocations(
        latitud: Double,
        longitud: Double,
        userModel: UserModel,
        imei: String
    ): Flow<Resource<List<ParkingModel>>> {
        // Delegates to the repository's getLocationsV2, not to a method named after this one. The
        // coordinates, user and imei are passed in the same order.
        return repository.getLocationsV2(latitud, longitud, userModel, imei)
    }

    suspend fun getOperations(
        latitud: Double,
        longitud: Double,
        userModel: UserModel,
        imei: String
    ): Flow<Resource<List<ParkingModel>>> {
        return repository.getOperations(latitud, longitud, userModel, imei)
    }

    /**
     * This is a plain synchronous call with no flow. It orders a list the caller already holds
     * using the given coordinates, so it can run as soon as getLocations results arrive.
     */
    fun sortLocation(
        latitud: Double,
        longitud: Double,
        locations: List<ParkingModel>
    ): List<ParkingModel> {
        return repository.sortLocation(latitud, longitud, locations)
    }

    suspend fun getLocation(id: String): Flow<Resource<ParkingModel>> {
        return repository.getLocation(id)
    }

    suspend fun getPlaces(query: String): Flow<Resource<List<PlacePredictiveModel>>> {
        return placeRepository.buscar(query)
    }

    /**
     * This method and searchPlaces call the same repository method with the same query, so both
     * yield the same flow of parking models.
     */
    suspend fun getPlacesV2(query: String): Flow<Resource<List<ParkingModel>>> {
        return placeRepository.searchPlaces(query)
    }
    suspend fun searchPlaces(query: String): Flow<Resource<List<ParkingModel>>> {
        return placeRepository.searchPlaces(query)
    }

    suspend fun getLocationInfo(query: String): Flow<Resource<PlaceModel>> {
        return placeRepository.getLocationInfo(query)
    }

}
