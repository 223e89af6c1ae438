/*
 * Maps subscriber debt payments to and from their wire forms: asRequest builds the request from a
 * PayDebtModel, and asPayAuthorizeModel turns the response into a PayAuthorizeModel. The user's id
 * and email fill both the top-level request fields and the authorization block.
 */
@file:JvmName("PaySubscriberDebtRequestKt")

package pe.jaltavex.portales.features.suscriptor.data

import android.os.Build
import androidx.annotation.RequiresApi
import pe.jaltavex.portales.features.cards.data.TokenRaw
import pe.jaltavex.portales.features.suscriptor.model.DebtModel
import pe.jaltavex.portales.features.suscriptor.model.PayAuthorizeModel
import pe.jaltavex.portales.features.suscriptor.model.PayDebtModel
import pe.jaltavex.portales.features.wallet.data.AuthorizeTokenRaw
import pe.jaltavex.portales.util.Constants.toLocalDateTimeV2

/**
 * The authorized amount is the sum of the imp of every debt sent.
 */
fun PayDebtModel.asRequest(): PaySubscriberDebtRequest {
    // Mapped once so that the list sent and the summed amount come from the same items.
    val debtsList = debts.map(DebtModel::AsDebtRaw)
    // modo is "1" when an order number is present and "2" when it is null or empty; the business
    // fields are sent as empty strings.
    return PaySubscriberDebtRequest(
        debtList = debtsList,
        authorizePayment = AuthorizeTokenRaw(
            userId = user.id,
            cardToken = TokenRaw(
                type = card.provider.toString(),
                number = card.token,
                modo = if (orderNumber.isNullOrEmpty()) "2" else "1"
            ),
            amount = debtsList.sumOf { it.imp },
            documentType = user.documentType,
            docNumber = user.documentNumber,
            name = user.name,
            lastName = user.lastName,
            email = user.email,
            phone = user.phone,
            actionQuery = "Abonado",
            businessRuc = "",
            businessName = "",
            sdkResponse = sdkResponse,
            orderNumber = orderNumber
        ),
        imei = imei,
        userId = user.id,
        email = user.email
    )
}

/**
 * Callers need API level 26 or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun PaySubscriberResponse.asPayAuthorizeModel(): PayAuthorizeModel {
    // With no payme, the ids become empty strings while code and brand stay null; pan is masked,
    // so "1234" becomes "**** **** **** 1234".
    return PayAuthorizeModel(
        operationId = payme?.operationId ?: "",
        authorizationId = payme?.authorizationId ?: "",
        operationDate = payme?.operationDate.toLocalDateTimeV2(),
        code = payme?.code,
        pan = "**** ".repeat(3) + (payme?.pan ?: ""),
        brand = payme?.brand
    )
}
