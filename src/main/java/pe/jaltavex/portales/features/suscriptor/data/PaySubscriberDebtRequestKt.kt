@file:JvmName("PaySubscriberDebtRequestKt")

package pe.jaltavex.portales.features.suscriptor.data

import android.os.Build
import androidx.annotation.RequiresApi
import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.features.suscriptor.model.PayDebtModel
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import pe.jaltavex.portales.util.Constants

/**
 * debts must not be empty, because first() throws NoSuchElementException on an empty list; imp
 * comes from the first debt only.
 */
fun PayDebtModel.asRequest(): PaySubscriberDebtRequest {
    val debtsList = debts.map(DebtModel::AsDebtRaw)
    return PaySubscriberDebtRequest(
        debtList = debtsList,
        authorizePayment = AuthorizeTokenRaw(
            idUser = user.id,
            tokenData = TokenRaw(
                type = card.provider.toString(),
                value = card.token,
                idTarjeta = if (orderNumber.isNullOrEmpty()) "2" else "1"
            ),
            imp = debtsList.first().imp,
            documentType = user.documentType,
            documentNumber = user.documentNumber,
            firstName = user.name,
            lastName = user.lastName,
            email = user.email,
            phone = user.phone,
            country = "Abonado",
            zipCode = "",
            state = "",
            sdk = sdkResponse,
            orderNumber = orderNumber
        ),
        imei = imei,
        userId = user.id,
        email = user.email
    )
}

/**
 * Callers must run on API 26 or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun PaySubscriberResponse.asPayAuthorizeModel(): PayAuthorizeModel {
    // A missing payme leaves both ids as empty strings. A pan of "1234" gives "**** **** ****
    // 1234".
    return PayAuthorizeModel(
        operationId = payme?.operationId ?: "",
        authorizationId = payme?.authorizationId ?: "",
        date = Constants.toLocalDateTimeV2(payme?.operationDate),
        code = payme?.code,
        number = "**** ".repeat(3) + payme?.pan,
        brand = payme?.brand
    )
}
