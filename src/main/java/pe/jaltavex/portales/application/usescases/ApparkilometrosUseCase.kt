/*
 * Exposes the points and beneficio operations of ApparkilometrosRepository as suspend functions,
 * each returning the repository's Flow of Resource as is. The class holds only the repository
 * reference, so its calls share no state here and need no set order. Only getPuntos adapts its
 * argument; the others pass their ids through or take none.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.apparkilometros.data.ApparkilometrosRepository
import pe.jaltavex.portales.features.apparkilometros.data.ListarBeneficioHistorialResponse
import pe.jaltavex.portales.features.apparkilometros.data.SetBeneficioAsignarResponse
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioDetalleModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficioPlayaModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosActivosModel
import pe.jaltavex.portales.features.apparkilometros.model.BeneficiosAsignadosModel
import pe.jaltavex.portales.features.apparkilometros.model.PuntosModel

class ApparkilometrosUseCase @Inject constructor(private val apparkilometrosRepository: ApparkilometrosRepository){

    /**
     * A null portalesPassId is passed on as an empty string.
     */
    suspend fun getPuntos(portalesPassId: String?): Flow<Resource<PuntosModel>> {
        return apparkilometrosRepository.getPuntos(portalesPassId.orEmpty())
    }

    /**
     * Afiliar and desafiliar take no arguments, so no user id is passed from here; both Flows
     * carry Unit as their payload.
     */
    suspend fun setAfiliarPuntos(): Flow<Resource<Unit>> {
        return apparkilometrosRepository.setAfiliarPuntos()
    }

    suspend fun setDesafiliarPuntos(): Flow<Resource<Unit>> {
        return apparkilometrosRepository.setDesafiliarPuntos()
    }

    suspend fun getListarBeneficioActivos(): Flow<Resource<BeneficiosActivosModel>> {
        return apparkilometrosRepository.getListarBeneficioActivos()
    }

    suspend fun getListarBeneficioAsignado(): Flow<Resource<BeneficiosAsignadosModel>> {
        return apparkilometrosRepository.getListarBeneficioAsignado()
    }

    /**
     * Returns the data-layer ListarBeneficioHistorialResponse instead of a model type, unlike the
     * other listing calls.
     */
    suspend fun getListarBeneficioHistorial(): Flow<Resource<ListarBeneficioHistorialResponse>> {
        return apparkilometrosRepository.getListarBeneficioHistorial()
    }

    /**
     * idBeneficio selects the beneficio whose playas are listed, and the result is a list of
     * BeneficioPlayaModel.
     */
    suspend fun getListarBeneficioPlaya(idBeneficio: Int): Flow<Resource<List<BeneficioPlayaModel>>> {
        return apparkilometrosRepository.getListarBeneficioPlaya(idBeneficio)
    }

    suspend fun getBeneficio(id: Int): Flow<Resource<BeneficioDetalleModel>> {
        return apparkilometrosRepository.getBeneficio(id)
    }

    /**
     * The result type is the repository's SetBeneficioAsignarResponse, while
     * setBeneficioPlayaAsignar below carries only Unit.
     */
    suspend fun setBeneficioAsignar(id: Int): Flow<Resource<SetBeneficioAsignarResponse>> {
        return apparkilometrosRepository.setBeneficioAsignar(id)
    }

    /**
     * Argument order matters: idUsuarioBeneficio comes first and idPlaya second, and both are
     * plain Ints, so swapping them still compiles.
     */
    suspend fun setBeneficioPlayaAsignar(
        idUsuarioBeneficio: Int,
        idPlaya: Int
    ): Flow<Resource<Unit>> {
        return apparkilometrosRepository.setBeneficioPlayaAsignar(idUsuarioBeneficio, idPlaya)
    }
}
