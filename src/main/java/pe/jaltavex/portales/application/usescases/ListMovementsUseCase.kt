/*
 * Fetches a user's movements as a BalanceModel from MovementRepository, keyed by the
 * portalesPassId.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.movimientos.data.MovementRepository
import pe.jaltavex.portales.features.movimientos.model.BalanceModel

@Singleton
class ListMovementsUseCase @Inject constructor(private val repository: MovementRepository) {

    /**
     * A null portalesPassId reaches the repository as an empty string.
     */
    suspend fun getMovementsByUser(portalesPassId: String?): Flow<Resource<BalanceModel>> {
        return repository.getMovementsByUser(portalesPassId.orEmpty())
    }
}
