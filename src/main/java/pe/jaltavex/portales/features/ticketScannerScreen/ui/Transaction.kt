package pe.jaltavex.portales.features.ticketScannerScreen.ui

import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.StatusModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.TicketModel

/**
 * Prepara el ticket que se envía a setPagar para [user]. La tarjeta no viaja en el ticket: la
 * autorización se arma después con la tarjeta seleccionada.
 */
class Transaction(private val user: UserModel) {

    /**
     * El ticket escaneado con su estado actual, el id del dispositivo y los datos de factura del
     * usuario. Lanza NullPointerException si aún no hay ticket.
     */
    fun getTicketPago(
        ticket: TicketModel?,
        statusModel: StatusModel,
        deviceId: String,
        tokenCard: String,
        activeCardSelrinix: String?,
        planName: String?
    ): TicketModel = ticket!!.copy(
        statusModel = statusModel,
        deviceId = deviceId,
        ruc = user.ruc,
        razonSocial = user.razonSocial
    )
}
