/*
 * Forwards EnUna eventual requests to EnUnaEventualRepository without suspending and without
 * changing arguments. It covers per-user eventual and ticketless data, saving a vehicle list and
 * listing playas. Each method is a one-line delegation that returns the repository Flow.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualRepository
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualStatusModel
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaEventualTicketless
import pe.jaltavex.portales.features.enuna.model.eventual.EnUnaParkingModel

class EnUnaEventualUseCase @Inject constructor(private val repository: EnUnaEventualRepository) {

    fun getEnUnaEventual(userId: Int): Flow<Resource<EnUnaEventualModel>> =
        repository.getEnUnaEventual(userId)

    fun getTicketLess(userId: Int): Flow<Resource<EnUnaEventualTicketless>> =
        repository.getTicketLess(userId)

    /**
     * The request uses the same EnUnaEventualModel type that getEnUnaEventual returns, so a
     * fetched model can be edited and sent back.
     */
    fun saveVehicleList(request: EnUnaEventualModel): Flow<Resource<EnUnaEventualStatusModel>> =
        repository.saveVehicleList(request)

    fun getPlayas(): Flow<Resource<List<EnUnaParkingModel>>> =
        repository.getPlayas()
}
