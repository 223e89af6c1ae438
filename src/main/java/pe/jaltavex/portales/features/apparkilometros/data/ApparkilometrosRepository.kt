/*
 * Wraps each ApparkilometrosApi call in a cold Flow that performs the request on Dispatchers.IO
 * and emits a single Resource. Most methods treat validation == 1 as success and map the response
 * through an as...Model converter or to Unit; otherwise they emit Resource.Error with the server
 * message. A request runs only when a collector starts the flow, and runs again on every new
 * collection. Exceptions thrown by the API reach the collector instead of being turned into
 * Resource.Error. The repository keeps no state between calls beyond the injected api.
 */
package pe.jaltavex.portales.features.apparkilometros.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.network.ApparkilometrosApi

@Singleton
class ApparkilometrosRepository @Inject constructor(
    private val api: ApparkilometrosApi,
) {
    suspend fun getPuntos(portalesPassId: String) = flow {
        val resState = api.getPuntosByUser()
        emit(
            if (resState.validation == 1) {
                Resource.Success(resState.asPuntosModel())
            } else {
                Resource.Error(resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Affiliation returns no payload, so success emits Unit and forwards the server message as
     * descripcion for the caller to display.
     */
    suspend fun setAfiliarPuntos() = flow {
        val resState = api.setAfiliarPuntos()

        emit(
            if (resState.validation == 1) {
                Resource.Success(data = Unit, descripcion = resState.message)
            } else {
                Resource.Error(resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same shape as setAfiliarPuntos: success yields Unit plus the message, and
     * anything else yields Error.
     */
    suspend fun setDesafiliarPuntos() = flow {
        val resState = api.setDesafiliarPuntos()

        emit(
            if (resState.validation == 1) {
                Resource.Success(data = Unit, descripcion = resState.message)
            } else {
                Resource.Error(resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getListarBeneficioActivos() = flow {
        val resState = api.getListarBeneficioActivos()

        emit(
            if (resState.validation == 1) {
                // The converter runs only on the success branch, so it never sees a response that
                // failed validation.
                Resource.Success(
                    data = resState.asBeneficiosActivosModel(),
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The id goes straight to the API call, and the detail model is built from that single
     * response.
     */
    suspend fun getBeneficio(id: Int) = flow {
        val resState = api.getBeneficio(id)

        emit(
            if (resState.validation == 1) {
                Resource.Success(
                    data = resState.asBeneficioDetalleModel(),
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getListarBeneficioAsignado() = flow {
        val resState = api.getListarBeneficioAsignado()

        emit(
            if (resState.validation == 1) {
                Resource.Success(
                    data = resState.asBeneficiosAsignadosModel(),
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getListarBeneficioHistorial() = flow {
        val resState = api.getListarBeneficioHistorial()

        emit(
            if (resState.validation == 1) {
                // Unlike the other list calls, the raw response object becomes data without any
                // conversion to a model.
                Resource.Success(
                    data = resState,
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The idBeneficio argument filters the request, and the result is converted with
     * asBeneficioPlayasModel on success.
     */
    suspend fun getListarBeneficioPlaya(idBeneficio: Int) = flow {
        val resState = api.getListarBeneficioPlaya(idBeneficio)

        emit(
            if (resState.validation == 1) {
                Resource.Success(
                    data = resState.asBeneficioPlayasModel(),
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The explicit return type fixes the emitted type to Resource<SetBeneficioAsignarResponse>.
     */
    suspend fun setBeneficioAsignar(id: Int): Flow<Resource<SetBeneficioAsignarResponse>> = flow {
        val resState = api.setBeneficioAsignar(
            SetBeneficioAsignarRequest(id = id),
        )

        // This flow emits Success without checking validation, so the response's own validation
        // and message reach the caller inside data.
        emit(
            Resource.Success(
                data = resState,
                descripcion = resState.message
            )
        )
    }.flowOn(Dispatchers.IO)

    suspend fun setBeneficioPlayaAsignar(
        idUsuarioBeneficio: Int,
        idPlaya: Int,
    ) = flow {
        // The request body pairs the user-benefit id with the chosen playa id, and success again
        // yields Unit with the message.
        val resState = api.setBeneficioPlayaAsignar(
            SetBeneficioPlayaAsignarRequest(
                idUsuarioBeneficio = idUsuarioBeneficio,
                idPlaya = idPlaya,
            ),
        )

        emit(
            if (resState.validation == 1) {
                Resource.Success(
                    data = Unit,
                    descripcion = resState.message
                )
            } else {
                Resource.Error(message = resState.message)
            }

        )
    }.flowOn(Dispatchers.IO)
}
