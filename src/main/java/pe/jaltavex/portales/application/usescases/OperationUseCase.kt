/*
 * Requests an order number for the given action string from OperationRepository and returns its
 * Flow unchanged.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.operations.repository.OperationRepository

class OperationUseCase @Inject constructor(private val operationRepository: OperationRepository){

    fun getOrderNumber(action: String): Flow<Resource<String>> =
        operationRepository.getOrderNumber(action)
}
