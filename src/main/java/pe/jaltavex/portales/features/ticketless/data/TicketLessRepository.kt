/*
 * Wraps the two TicketLessApi calls as cold Flows that each emit one Resource per collection. Each
 * method builds its request eagerly. Inside the flow it calls the API and emits Success with the
 * mapped model when validation equals 1, and Error with the server message otherwise. An
 * HttpException also becomes Error, with a fixed Spanish text for status 500 and the HTTP message
 * for other statuses.
 */
package pe.jaltavex.portales.features.ticketless.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketless.model.TicketLessModel
import pe.jaltavex.portales.network.TicketLessApi

import retrofit2.HttpException

@Singleton
class TicketLessRepository @Inject constructor(
    private val ticketLessApi: TicketLessApi
) {

    fun getNearParkings(lat: Double, lng: Double): Flow<Resource<List<ItemModel>>> {
        val latLng =
             NearParkingRequestRaw(
                 lat = lat,
                 lng = lng
             )
        // The API call runs on each collection, not when this method is called, and exceptions
        // other than HttpException reach the collector.
        return flow {
            try {
                val parkingsResponse = ticketLessApi.getParkings(latLng)
                if(parkingsResponse.validation == 1) {
                    emit(Resource.Success(parkingsResponse.parkings.map { it.asModel() }.toList()))
                } else {
                    emit(Resource.Error(parkingsResponse.message))
                }
            } catch (e: HttpException) {
                // A 500 reply shows the generic retry text, while a 404 falls through to
                // e.message(), or to the fallback text if that is null.
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente " +
                            "más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }
    }

    fun getTicketLess(
        stationId: String,
        plate: String,
        deviceId: String
    ): Flow<Resource<TicketLessModel>> {
         // toInt() runs here, before the flow exists, so "12" becomes 12 but "A1" throws at call
         // time.
         val ticketLessRequestRaw = TicketLessRequestRaw(
             playaId = stationId.toInt(),
             plate = plate,
             imei = deviceId,
             so = "google20"
         )
        return flow {
            try {
                val tLessResponse = ticketLessApi.getTicketLess(ticketLessRequestRaw)
                if(tLessResponse.validation == 1) {
                    emit(Resource.Success(tLessResponse.asModel()))
                } else {
                    emit(Resource.Error(tLessResponse.message))
                }
            } catch (e: HttpException) {
                if (e.code() == 500) {
                    emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente " +
                            "más tarde."))
                } else {
                    emit(Resource.Error(e.message() ?: "Error desconocido"))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
