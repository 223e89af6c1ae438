package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.data.abonado.EnUnaAbonadoRepository
import pe.jaltavex.portales.features.enuna.model.abonado.Beneficiario
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoAbonado
import pe.jaltavex.portales.features.enuna.model.abonado.ContratoDetalle

class EnUnaAbonadoUseCase @Inject constructor(private val repository: EnUnaAbonadoRepository){
    /**
     * Delegates to getContratos; document type and number may be null and are then sent as empty strings.
     */
    suspend fun getEnUnaEventual(
        tipoDocumento: String?,
        nroDocumento: String?
    ): Flow<Resource<ContratoAbonado>> =
        repository.getContratos(tipoDocumento.orEmpty(), nroDocumento.orEmpty())

    suspend fun getContratoDetails(playaId: Int, contratoId: Int): Flow<Resource<ContratoDetalle>>  =
        repository.getContratoDetails(playaId, contratoId)

    /**
     * updateAbonadoUser sends one beneficiary (which must not be null), and updatePlacasUser sends a
     * whole list (null is sent as an empty one).
     */
    suspend fun updateAbonadoUser(beneficiario: Beneficiario?): Flow<Resource<Boolean>> =
        repository.updateAbonadoUser(beneficiario!!)

    suspend fun updatePlacasUser(beneficiarios: List<Beneficiario>?): Flow<Resource<Boolean>> =
        repository.updatePlacasUser(beneficiarios.orEmpty())
}
