/*
 * Opens a door through HouseApi. The request is built from the user's document data, a status of 1
 * and the device id. The call runs in a cold flow on the IO dispatcher. It emits a single Success
 * when the server's validation equals 1. Otherwise it throws CtrlPassException carrying the server
 * message, which collectors receive as a flow exception.
 */
package pe.jaltavex.portales.features.ctrlpass.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpass.exceptions.CtrlPassException
import pe.jaltavex.portales.features.ctrlpass.model.CtrlPassModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.network.HouseApi

@Singleton
class CtrlPassRepository @Inject constructor(
    private val api: HouseApi
) {

    fun open(
        user: UserModel,
        houseId: String,
        doorId: String,
        deviceId: String
    ): Flow<Resource<CtrlPassModel>> {
        // The request is built when open is called. The network call waits until collection, and
        // each new collection repeats it.
        val request = DoorRequest(
            documentType = user.documentType,
            documentNumber = user.documentNumber,
            status = 1,
            deviceId = deviceId
        )
        return flow {
            val response = api.open(houseId, doorId, request)
            // Any validation value other than 1, including 0, counts as a failure.
            if (response.validation == 1) {
                emit(
                    Resource.Success(
                        data = response.asModel(),
                        descripcion = response.message
                    )
                )
            } else throw CtrlPassException(response.message)
        }.flowOn(Dispatchers.IO)
    }

}
