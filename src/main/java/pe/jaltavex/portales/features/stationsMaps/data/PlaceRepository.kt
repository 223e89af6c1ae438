/*
 * Wraps a Places client in three suspend methods. Each one sends its request as soon as it is
 * called, awaits the task, and returns a cold flow that emits one Resource. Two methods run the
 * same autocomplete query limited to Peru and differ only in the model each prediction is mapped
 * to. The third fetches the location and formatted address for a place ID. Any exception thrown
 * while building or awaiting a request becomes a flow that emits a single Error.
 */
package pe.jaltavex.portales.features.stationsMaps.data

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.stationsMaps.model.PlaceModel
import pe.jaltavex.portales.features.stationsMaps.model.PlacePredictiveModel

@Singleton
class PlaceRepository @Inject constructor(private val api: PlacesClient) {

    //Busca las predicciones de autocompletado.
    suspend fun buscar(query: String): Flow<Resource<List<PlacePredictiveModel>>> {
        // The request runs when the method is called, not when the flow is collected, so a caller
        // that never collects still makes the network round trip.
        return try {
            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountries("PE") // Limita las sugerencias a Perú.
                .build()

            // await suspends until the task completes; a failed task throws here and is handled by
            // the catch below.
            val placesResponse = api.findAutocompletePredictions(request).await()

            // flowOn moves only the mapping and emission to IO; the request above has already run
            // in the caller's context.
            return flow {
                // A null prediction list and an empty one both produce an Error with an empty
                // list, not a Success with no items.
                if (placesResponse.autocompletePredictions.isNullOrEmpty()) {
                    emit(Resource.Error("", emptyList()))
                } else {
                    placesResponse.autocompletePredictions.map {
                        it.toModel()
                    }.let { emit(Resource.Success(it)) }

                }
            }.flowOn(Dispatchers.IO)

        } catch (e: Exception) {
            return flow {
                // If e.message is null, the template inserts the text null into the message.
                emit(Resource.Error("Error de API: ${e.message}", emptyList<PlacePredictiveModel>()))
            }.flowOn(Dispatchers.IO)
        }
    }

    /**
     * This uses the same query and the same empty and exception handling as buscar, but maps each
     * prediction with toModelv2 into a ParkingModel.
     */
    suspend fun searchPlaces(query: String): Flow<Resource<List<ParkingModel>>> {
        return try {
            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setCountries("PE") // Limita las sugerencias a Perú.
                .build()

            val placesResponse = api.findAutocompletePredictions(request).await()

            return flow {
                if (placesResponse.autocompletePredictions.isNullOrEmpty()) {
                    emit(Resource.Error("", emptyList()))
                } else {
                    placesResponse.autocompletePredictions.map {
                        it.toModelv2()
                    }.let { emit(Resource.Success(it)) }

                }
            }.flowOn(Dispatchers.IO)

        } catch (e: Exception) {
            return flow {
                emit(Resource.Error("Error de API: ${e.message}", emptyList<ParkingModel>()))
            }.flowOn(Dispatchers.IO)
        }
    }

    //Obtiene información detallada de un lugar específico usando su Place ID.
    suspend fun getLocationInfo(placeId: String): Flow<Resource<PlaceModel>> {
        return try {
            // Only location and formatted address are requested, so the returned place carries no
            // other fields from this call.
            val placeFields = listOf(Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS)
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)
            val response = api.fetchPlace(request).await()


            return flow {
                response.place.toModel().let { emit(Resource.Success(it)) }
            }.flowOn(Dispatchers.IO)

        } catch (e: Exception) {
            return flow {
                // Unlike the list methods, this Error carries no fallback data.
                emit(Resource.Error<PlaceModel>("Error de API: ${e.message}"))
            }.flowOn(Dispatchers.IO)
        }
    }
}
