/*
 * Gives the ticketless screens two repository calls. The first returns nearby parkings as generic
 * items for a coordinate pair. The second returns the ticketless record for a chosen station,
 * plate and device. Neither is suspend, so the flows can be built outside a coroutine and
 * collected later.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.components.ItemModel
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.ticketless.data.TicketLessRepository
import pe.jaltavex.portales.features.ticketless.model.TicketLessModel

class TicketLessUseCase @Inject constructor(
    private val ticketLessRepository: TicketLessRepository
) {

    fun getNearParkings(latitud: Double, longitud: Double): Flow<Resource<List<ItemModel>>> {
        return ticketLessRepository.getNearParkings(latitud, longitud)
    }

    fun getTicketLess(stationId: String, plate: String, deviceId: String): Flow<Resource<TicketLessModel>> {
        return ticketLessRepository.getTicketLess(stationId, plate, deviceId)
    }

}
