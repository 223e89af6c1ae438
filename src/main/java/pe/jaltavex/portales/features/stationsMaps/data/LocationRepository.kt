/*
 * Fetches parking stations from LocationApi and wraps each reply in a Resource. Each flow makes
 * its API call only when collected, on the IO dispatcher. A validation code of 1 yields Success,
 * and anything else yields Error with the server message. List results carry a distance in
 * kilometres from the given position and are sorted nearest first.
 */
package pe.jaltavex.portales.features.stationsMaps.data

import android.location.Location

import javax.inject.Inject

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.network.LocationApi

class LocationRepository @Inject constructor(
    private val api: LocationApi
) {

    /**
     * Looks up a single station; its distance is set to 0.0 because no user position is supplied
     * here.
     */
    suspend fun getLocation(id: String): Flow<Resource<ParkingModel>> = flow {
        val parqueoReal = api.getEstacionamiento(id)
        when (parqueoReal.validation == 1) {
            true -> emit(Resource.Success(parqueoReal.asParkingModel(0.0)))
            false -> emit(Resource.Error(parqueoReal.message))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getLocationsV2(
        latitud: Double,
        longitud: Double,
        userModel: UserModel,
        imei : String
    ): Flow<Resource<List<ParkingModel>>> = flow {
        // Sends the caller's position, user id, a radius of 200 and the IMEI to the parking
        // search.
        val request = LocationRequest(latitud, longitud,userModel.id, 200,imei)
        val parqueos = api.getParkingList(request)
        val locationA = Location("locationA")
        locationA.latitude = latitud
        locationA.longitude = longitud
        // Success requires both validation 1 and a non-null list; a failure emits Error with an
        // empty list, so collectors still receive a list value.
        when (parqueos.validation == 1 && parqueos.list != null) {
            true -> emit(Resource.Success(parqueos.list?.map {
                it.asParkingModel(
                    distanceFrom_in_Km(it.latitude, it.longitude, latitud, longitud)
                )}?.sortedBy { it.distance }))
            false -> emit(Resource.Error(parqueos.message, emptyList()))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun getOperations(
        latitud: Double,
        longitud: Double,
        userModel: UserModel,
        imei : String
    ): Flow<Resource<List<ParkingModel>>> = flow {
        val request = LocationRequest(latitud, longitud,userModel.id, 200,imei)
        // Same handling as getLocationsV2, but this endpoint takes no arguments; distances are
        // still measured from the given position.
        val parqueos = api.getOperacionesAbonado()
        val locationA = Location("locationA")
        locationA.latitude = latitud
        locationA.longitude = longitud
        when (parqueos.validation == 1 && parqueos.list != null) {
            true -> emit(Resource.Success(parqueos.list?.map {
                it.asParkingModel(
                    distanceFrom_in_Km(it.latitude, it.longitude, latitud, longitud)
                )}?.sortedBy { it.distance }))
            false -> emit(Resource.Error(parqueos.message, emptyList()))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Works on models already held: copy recomputes each distance against a new position, and the
     * list is re-sorted nearest first without any network call.
     */
    fun sortLocation(
        latitud: Double,
        longitud: Double,
        parkings: List<ParkingModel>
    ): List<ParkingModel> {
        return parkings.map {
            it.copy(
                distance = distanceFrom_in_Km(
                    it.latitude, it.longitude, latitud, longitud
                )
            )
        }.sortedBy {
            it.distance
        }
    }

    /**
     * Haversine formula on a sphere of radius 6371 km; for example, two points one degree of
     * latitude apart give 6371000 × π/180 / 1000 ≈ 111.19 km.
     */
    private fun distanceFrom_in_Km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val earthRadius = 6371000.0 //meters
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return earthRadius * c / 1000
    }

}
