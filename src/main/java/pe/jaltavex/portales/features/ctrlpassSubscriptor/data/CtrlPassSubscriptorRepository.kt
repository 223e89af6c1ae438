/*
 * Wraps three ControlPass API calls as cold flows on the IO dispatcher: fetching a user's
 * contracts, fetching a contract's subscribers, and updating a subscriber's device. Each method
 * builds its request eagerly from the given model. On collection it calls the API once and emits
 * one Success when validation equals 1. Otherwise it throws CtrlPassException with the server
 * message, so collectors must catch errors themselves.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ctrlpass.exceptions.CtrlPassException
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoAbonadoModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoItemModel
import pe.jaltavex.portales.features.ctrlpassSubscriptor.model.CtrlPassContratoModel
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.network.ControlPassApi

@Singleton
class CtrlPassSubscriptorRepository @Inject constructor(
    private val api: ControlPassApi
) {
    fun getContratos(user: UserModel): Flow<Resource<CtrlPassContratoModel>> {
        val request = ContratoControlPassRequest(
            user.documentType,
            user.documentNumber
        )

        // The request is built before collection, but the network call runs only when the flow is
        // collected, and again on every new collection.
        return flow {
            val response = api.getContratos(request)
            // Any validation value other than 1, such as 0, counts as failure.
            if (response.validation == 1) {
                emit(Resource.Success(response.asModel()))
            } else {
                // The exception reaches the collector through flowOn, so no Error resource is ever
                // emitted here.
                throw CtrlPassException(response.message)
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getAbonados(contrato: CtrlPassContratoItemModel): Flow<Resource<CtrlPassContratoAbonadoModel>> {
        val request = ContratoControlPassAbonadoRequest(
            contrato.playaId,
            contrato.contratoId
        )

        return flow {
            val response = api.getAbonados(request)
            if (response.validation == 1) {
                emit(Resource.Success(response.asModel()))
            } else {
                throw CtrlPassException(response.message)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * deviceId is sent as the controlPassId field of the request.
     */
    fun updateAbonados(contrato: CtrlPassContratoAbonadoItemModel,
                       deviceId: String
    ): Flow<Resource<CtrlPassContratoAbonadoItemModel>> {
        val request = UpdateContratoControlPassAbonadoRequest(
            contrato.playaId,
            contrato.abonadoId,
            deviceId
        )
        return flow {
            val response = api.updateAbonados(request)
            if (response.validation == 1) {
                // Returns the caller's own item with only message replaced, because this response
                // carries no other updated data.
                emit(Resource.Success(contrato.copy(message = response.message)))
            } else {
                throw CtrlPassException(response.message)
            }
        }.flowOn(Dispatchers.IO)
    }
}
