/*
 * Fetches the payment settings from Web20Api and emits one Resource from a cold flow on the IO
 * dispatcher. Each collection calls the API again.
 */
package pe.jaltavex.portales.features.shared.web20.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.shared.web20.model.Web20ConfigModel
import pe.jaltavex.portales.network.Web20Api

@Singleton
class Web20Repository @Inject constructor(
    private val api: Web20Api,
) {

    fun getSettings(): Flow<Resource<Web20ConfigModel>> = flow {
        val response = api.getSettings()
        // Only validation equal to 1 is success; any other value emits an Error with the server's
        // mensaje text.
        if (response.validation == 1) {
            emit(Resource.Success(response.asModel()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.flowOn(Dispatchers.IO)
}
