/*
 * Fetches a user's balance and movements from BalanceApi as a cold flow that emits exactly one
 * Resource, with the work run on the IO dispatcher.
 */
package pe.jaltavex.portales.features.movimientos.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.network.BalanceApi

@Singleton
class MovementRepository @Inject constructor(private val api: BalanceApi) {
    suspend fun getMovementsByUser(idPortalesPass: String): Flow<Resource<BalanceModel>> = flow {
        // The call runs only when the flow is collected, not when getMovementsByUser is called,
        // and any exception reaches the collector.
        val response = api.getMovementsByUser(idPortalesPass)

        // Only a validation value of 1 counts as success
        if (response.validation != 1) {
            // A validation of 0 or 2, for example, ends here and emits only an Error carrying the
            // server message.
            emit(Resource.Error(response.message))
        } else {
            emit(Resource.Success(response.asBalanceModel()))
        }
    }.flowOn(Dispatchers.IO)
}
