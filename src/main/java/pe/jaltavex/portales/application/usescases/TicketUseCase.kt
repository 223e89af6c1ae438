/*
 * Handles scanned tickets through the ticket repository. A caller first looks up a ticket by bar
 * code, an optional voucher code, the user and the device, then pays the returned ticket model
 * with an optional saved card. The class is marked Singleton, so one instance and its repository
 * are shared within the injector's scope.
 */
package pe.jaltavex.portales.application.usescases

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.ticketScannerScreen.data.TicketRepository
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketTransactionModel

@Singleton
class TicketUseCase @Inject constructor(
    private val repository: TicketRepository
) {

    /**
     * codeVale is nullable and is forwarded unchanged, so the repository decides how a missing
     * code is handled.
     */
    fun getTicket(user: UserModel, codeBar: String, codeVale: String?, deviceId: String): Flow<Resource<TicketModel>> {
        return repository.getTicket(user, codeBar, codeVale, deviceId)
    }

    suspend fun payTicket(
        ticketModel: TicketModel,
        user: UserModel,
        deveiceId: String,
        cardSelected: PaymentTokenModel?
    ): Flow<Resource<TicketTransactionModel>> {
        return repository.payTicket(ticketModel, user, deveiceId, cardSelected)
    }
}
