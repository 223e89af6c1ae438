/*
 * Builds the JSON body sent for a reservation and maps between reservation models and their wire
 * types. asRequest turns a ReservaModel, the user, a device id, a client and an optional card into
 * a ReservaDetailRequest. It delegates the nested parts to the toRaw mappers and formats the
 * shifted dates with fmt. A payment authorization is attached only for token cards. In the other
 * direction, asModel turns payment responses into ReservaPagoModel and ReservaTransactionModel.
 */
package pe.jaltavex.portales.features.reservas.data

import com.google.gson.annotations.SerializedName
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import java.time.format.DateTimeFormatter
import pe.jaltavex.portales.application.domain.CartTokenType
import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.reservas.model.ReservaCancelacionModel
import pe.jaltavex.portales.features.reservas.model.ReservaClienteModel
import pe.jaltavex.portales.features.reservas.model.ReservaGuardianiaModel
import pe.jaltavex.portales.features.reservas.model.ReservaModel
import pe.jaltavex.portales.features.reservas.model.ReservaPagoModel
import pe.jaltavex.portales.features.reservas.model.ReservaTarifaModel
import pe.jaltavex.portales.features.reservas.model.ReservaTransactionModel
import pe.jaltavex.portales.features.ticketScannerScreen.model.FormaPagoType
import pe.jaltavex.portales.util.Constants.toLocalDateTime

/**
 * Wire body for a reservation. Gson uses the SerializedName keys, so playaId, cajaId and usuarioId
 * are sent as idPlaya, idCaja and idUsuario. Only cancelacion, idTipodoc, rSocial, ruc and
 * AutorizarPayme are declared nullable.
 */
data class ReservaDetailRequest(
    @SerializedName("id")               val id: String,
    @SerializedName("idPlaya")          val playaId: Int,
    @SerializedName("idCaja")           val cajaId: String,
    @SerializedName("fechaInicio")      val fechaInicio: String,
    @SerializedName("fechaFin")         val fechaFin: String,
    @SerializedName("idPortalespass")   val idPortalespass: String,
    @SerializedName("guardiania")       val guardiania: ReservaGuardianiaResponse,
    @SerializedName("tarifa")           val tarifa: ReservaTarifaResponse,
    @SerializedName("cancelacion")      val cancelacion: ReservaCancelacionResponse?,
    @SerializedName("cliente")          val cliente: ReservaClienteRequest,
    @SerializedName("idTipodoc")        val commercialDocumentId: String?,
    @SerializedName("rSocial")          val businessName: String?,
    @SerializedName("ruc")              val ruc: String?,
    @SerializedName("so")               val so: String,
    @SerializedName("versionApp")       val versionApp: String,
    @SerializedName("imei")             val imei: String,
    @SerializedName("idUsuario")        val usuarioId: Int,
    @SerializedName("AutorizarPayme")   val authorizePayment: AuthorizeTokenRaw?
)

/**
 * Shared top-level formatter. The trailing Z is a quoted literal, so no offset or zone conversion
 * is applied and callers must shift the time themselves.
 */
val fmt: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

/**
 * Builds the request from this reservation, taking the user's identity and contact fields for the
 * payment authorization and the cliente block from the separate cliente argument.
 */
fun ReservaModel.asRequest(
    user: UserModel, deviceId: String, cliente: ReservaClienteModel, cardSelected: PaymentTokenModel?
): ReservaDetailRequest {
    // This is non-null only when a card was selected and its type is TOKEN_CARD. Otherwise no
    // AuthorizeTokenRaw is built and authorizePayment stays null.
    val typeCard = cardSelected?.cartTokenType
        ?.takeIf { type -> type == CartTokenType.TOKEN_CARD }
    val response = typeCard?.let {
        // The !! on cardSelected relies on typeCard being non-null only when cardSelected is. The
        // third TokenRaw argument is "1" when orderNumber has any text and "2" when it is null or
        // empty. The amount is the cancelacion total when one exists, else the guardiania total.
        AuthorizeTokenRaw(
            userId = user.id,
            cardToken = TokenRaw(
                cardSelected!!.provider.toString(),
                cardSelected.token, orderNumber.takeIf { v -> v.isNullOrEmpty().not() }?.let { "1" } ?: "2"),
            amount = cancelacion?.total ?: guardiania.total,
            documentType = user.documentType,
            docNumber = user.documentNumber,
            name = user.name,
            lastName = user.lastName,
            email = user.email,
            phone = user.phone,
            actionQuery = "Reserva",
            businessRuc = ruc,
            businessName = razonSocial,
            sdkResponse = sdkResponse,
            orderNumber = orderNumber
        )
    }
    // idPortalespass is filled only for APPARKA cards. commercialDocumentId is "2" for invoices and "1"
    // otherwise, and ruc and razonSocial are sent empty unless isInvoice.
    return ReservaDetailRequest(
        id = id,
        playaId = playId,
        cajaId = cajaId,
        // shifted by 5 hours before formatting with the 'Z' suffix of fmt
        fechaInicio = fechaInicio.plusHours(5).format(fmt),
        fechaFin = fechaFin.plusHours(5).format(fmt),
        idPortalespass = if (cardSelected?.cartTokenType == CartTokenType.APPARKA) user.portalespassId else "",
        guardiania = guardiania.toRaw(),
        cancelacion = cancelacion?.toRaw(),
        tarifa = tarifa.toRaw(),
        cliente = cliente.toRaw(),
        commercialDocumentId = if (isInvoice) "2" else "1",
        businessName = if (isInvoice) razonSocial else "",
        ruc = if (isInvoice) ruc else "",
        so = "google20",
        versionApp = "7.2.31",
        imei = deviceId,
        usuarioId = user.id,
        authorizePayment = typeCard?.takeIf { type -> type == CartTokenType.TOKEN_CARD }?.let { response })
}

/**
 * Copies importe, dias and total into the wire type with no conversion.
 */
fun ReservaGuardianiaModel.toRaw() = ReservaGuardianiaResponse(
    importe = importe,
    dias = dias,
    total = total,
)


/**
 * Reached only when the reservation has a cancelacion, because asRequest calls it through ?. and
 * sends null otherwise.
 */
fun ReservaCancelacionModel.toRaw() = ReservaCancelacionResponse(
    importe = importe,
    porcentaje = porcentaje,
    total = total,
)

/**
 * Field-for-field copy of the client model, used for the cliente argument of asRequest.
 */
fun ReservaClienteModel.toRaw() = ReservaClienteRequest(
    nombres = nombres,
    apellidos = apellidos,
    tipoDocumento = tipoDocumento,
    nroDocumento = nroDocumento,
    nroCelular = nroCelular,
    correo = correo,
    placa = placa
)

/**
 * Positional mapping, so id and descripcion must stay in the constructor's parameter order.
 */
fun ReservaTarifaModel.toRaw() = ReservaTarifaResponse(id, descripcion)

/**
 * Maps a payment response to the domain model by position, so the argument order must match
 * ReservaPagoModel. fechaPago is parsed with toLocalDateTime, and formaPagoId becomes a
 * FormaPagoType through fromInt.
 */
fun ReservaPayResponse.asModel() = ReservaPagoModel(
    id,
    tipo,
    nroOperacion,
    monto,
    tolerancia,
    nroTarjeta,
    fechaPago.toLocalDateTime(),
    FormaPagoType.fromInt(formaPagoId)
)

/**
 * Unwraps the nested reserva.pago object and wraps its model in a ReservaTransactionModel.
 */
fun ReservaPaymentResponse.asModel() = ReservaTransactionModel(reserva.pago.asModel())
