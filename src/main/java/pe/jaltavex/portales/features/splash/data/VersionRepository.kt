/*
 * Checks with the backend whether this app build is accepted by sending a fixed platform and
 * version through VersionApi, then emits a single Resource.
 */
package pe.jaltavex.portales.features.splash.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.network.VersionApi

@Singleton
class VersionRepository @Inject constructor(
    private val api: VersionApi
) {
    fun validateVersion(): Flow<Resource<Boolean>> = flow {
        val request = VersionRequest(
            so = "google20",
            version = "7.2.31"
        )
        
        val response = api.validateVersion(request)
        
        // Only a validation of exactly 1 succeeds; any other value, such as 0 or 2, emits an Error
        // carrying the server message and false.
        if (response.validation == 1) {
            emit(Resource.Success(true))
        } else {
            emit(Resource.Error(response.message, false))
        }
    }.flowOn(Dispatchers.IO)
}
