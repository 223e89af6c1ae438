/*
 * Maps between the abonado purchase models and their wire types. asRequest builds a TokenRaw from
 * the chosen card, wraps it with user data in an AuthorizeTokenRaw, then flattens the model's
 * tariff, station and day fields around it. asModel reduces the response to a transaction model.
 */
package pe.jaltavex.portales.features.suscriptor.data

import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoModel
import pe.jaltavex.portales.features.suscriptor.model.PurchaseAbonadoTransactionModel
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import pe.jaltavex.portales.util.Constants.toApparkaFormat01

/**
 * cardSelected is nullable here but must not be null, because the !! below throws
 * NullPointerException before any request is built.
 */
fun PurchaseAbonadoModel.asRequest(
    user: UserModel,
    deviceId: String,
    cardSelected: PaymentTokenModel?
): PurchaseAbonadoRequest {
    val phone = user.id
    // Flag sent as the third TokenRaw argument: an orderNumber of null or "" gives "2", and any
    // other value, such as "A123", gives "1".
    val giftCard = if (this.orderNumber.isNullOrEmpty()) "2" else "1"
    val tokenRaw = TokenRaw(
        cardSelected!!.provider.toString(),
        cardSelected.token,
        giftCard
    )
    // Arguments are positional, so their order must match the AuthorizeTokenRaw constructor;
    // adding a parameter there shifts every later value, including the nulls and
    // "Abonado_Contrato".
    val authorizeTokenRaw = AuthorizeTokenRaw(
        phone,
        tokenRaw,
        this.total,
        user.documentType,
        user.documentNumber,
        user.name,
        user.lastName,
        user.email,
        user.phone,
        null,
        null,
        null,
        null,
        null,
        null,
        "Abonado_Contrato",
        "",
        "",
        this.sdkResponse,
        this.orderNumber
    )
    // startDate is reformatted by toApparkaFormat01, a null tarifa.field02 is sent as 0.0, and
    // centroCostoId is converted to a string.
    return PurchaseAbonadoRequest(
        so = "google20",
        versionApp = "7.2.31",
        imei = deviceId,
        placa = this.placa,
        startDate = this.startDate.toApparkaFormat01(),
        canalId = tarifa.id,
        cantidad = cantidad,
        tarifa = tarifa.field02 ?: 0.0,
        centroCostoId = station.centroCostoId.toString(),
        estacionamientoId = station.id,
        estacionamiento = station.name,
        monday = monday,
        tuesday = tuesday,
        wednesday = wednesday,
        thursday = thursday,
        friday = friday,
        saturday = saturday,
        sunday = sunday,
        checkTermino = checkTermino,
        checkPolitica = checkPolitica,
        payme = authorizeTokenRaw,
    )
}

/**
 * A missing respuestaPayme, or null ids inside it, yields empty strings rather than nulls.
 */
fun PurchaseAbonadoResponse.asModel() = PurchaseAbonadoTransactionModel(
    operacionId = this.payme?.operationId.orEmpty(),
    fechaOperacion = this.payme?.fechaOperacion.orEmpty(),
    accion = this.accion,
    montoPago = this.montoPago
)
