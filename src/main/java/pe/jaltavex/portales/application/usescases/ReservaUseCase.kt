/*
 * Forwards reservation work to the reservation repository in two steps. A caller searches for a
 * reservation within a date-time range, then pays for the returned reservation with the client
 * data, user, device id and chosen card token. Both methods return the repository's flow
 * unchanged.
 */
package pe.jaltavex.portales.application.usescases

import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.reservas.data.ReservaRepository
import pe.jaltavex.portales.features.reservas.model.ReservaClienteModel
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel

class ReservaUseCase @Inject constructor(
    private val repository: ReservaRepository
) {

    suspend fun searchReserva(
        fechaInicio: LocalDateTime,
        fechaFin: LocalDateTime
    ): Flow<Resource<ReservaModel>> {
        // The range bounds are passed through as given, and nothing here checks that the start
        // comes before the end.
        return repository.searchReserva(fechaInicio, fechaFin)
    }

    suspend fun pay(
        reserva: ReservaModel,
        cliente: ReservaClienteModel,
        user: UserModel,
        deviceId: String,
        cardSelected: PaymentTokenModel
    ): Flow<Resource<ReservaTransactionModel>> {
        return repository.pay(reserva, cliente, user, deviceId, cardSelected)
    }
}
