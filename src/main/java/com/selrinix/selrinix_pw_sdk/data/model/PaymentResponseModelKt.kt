@file:JvmName("PaymentResponseModelKt")

package com.selrinix.selrinix_pw_sdk.data.model

import com.selrinix.selrinix_pw_sdk.domain.model.Answer
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationIdAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationPay
import com.selrinix.selrinix_pw_sdk.domain.model.AuthenticationValueAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.BillingPay
import com.selrinix.selrinix_pw_sdk.domain.model.BodyAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.CardPay
import com.selrinix.selrinix_pw_sdk.domain.model.ExtensionAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.HttpAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.MerchantPay
import com.selrinix.selrinix_pw_sdk.domain.model.MilesPay
import com.selrinix.selrinix_pw_sdk.domain.model.OrderPay
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.ProtocolAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.ReasonAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.ResponsePay
import com.selrinix.selrinix_pw_sdk.domain.model.TargetAnswer
import com.selrinix.selrinix_pw_sdk.domain.model.TokenPay
import com.selrinix.selrinix_pw_sdk.domain.model.ValueAnswer

/**
 * Only response needs conversion, and the other seven fields are copied as they are. A null
 * response gives a PaymentResponse whose response is null.
 */
fun PaymentResponseModel.toDomain(): PaymentResponse {
    return PaymentResponse(
        code,
        message,
        messageUser,
        messageUserEng,
        response?.toDomain(),
        payloadHttp,
        signature,
        transactionId,
    )
}

/**
 * order?.map keeps a null list null and an empty list empty. Otherwise each OrderPayModel is
 * converted in turn, and the list order is kept. payMethod and customFields are handed over
 * without conversion.
 */
fun ResponsePayModel.toDomain(): ResponsePay {
    return ResponsePay(
        payMethod,
        order?.map { it.toDomain() },
        card?.toDomain(),
        billing?.toDomain(),
        merchant?.toDomain(),
        token?.toDomain(),
        authentication?.toDomain(),
        customFields,
        miles?.toDomain()
    )
}

/**
 * The twelve arguments are positional, so they must follow the OrderPay constructor order exactly.
 * Swapping two parameters of the same type would still compile but would put the values into the
 * wrong fields.
 */
fun OrderPayModel.toDomain(): OrderPay {
    return OrderPay(
        payMethodAuthorization,
        codeAuth,
        currency,
        amount,
        installment,
        deferred,
        orderNumber,
        stateMessage,
        dateTransaction,
        timeTransaction,
        uniqueId,
        referenceNumber
    )
}

fun BillingPayModel.toDomain(): BillingPay {
    return BillingPay(
        firstName,
        lastName,
        email,
        phoneNumber,
        street,
        city,
        state,
        country,
        postalCode,
        documentType,
        document,
        companyName
    )
}

fun CardPayModel.toDomain(): CardPay {
    return CardPay(
        brand,
        pan,
        save
    )
}

fun MerchantPayModel.toDomain(): MerchantPay {
    return MerchantPay(
        merchantCode,
        facilitatorCode
    )
}

fun MilesPayModel.toDomain(): MilesPay {
    return MilesPay(
        netMiles,
        miles
    )
}

fun TokenPayModel.toDomain(): TokenPay {
    return TokenPay(
        merchantBuyerId,
        cardToken,
        alias
    )
}

/**
 * A null answer leaves the answer null, while result and idLogMPI are still copied.
 */
fun AuthenticationPayModel.toDomain(): AuthenticationPay {
    return AuthenticationPay(
        result,
        idLogMPI,
        answer?.toDomain()
    )
}

fun AnswerModel.toDomain(): Answer {
    return Answer(
        id,
        protocol,
        value?.toDomain(),
        _type,
        errorCode,
        errorMessage,
        detailedErrorCode,
        detailedErrorMessage
    )
}

/**
 * Six nested fields go through their own mappers behind safe calls: target, http,
 * authenticationId, authenticationValue, extension and reason. Any of them may be null
 * independently of the others.
 */
fun ValueAnswerModel.toDomain(): ValueAnswer{
    return ValueAnswer(
        instructionType,
        name,
        timeout,
        target?.toDomain(),
        http?.toDomain(),
        _type,
        authenticationType,
        authenticationId?.toDomain(),
        authenticationValue?.toDomain(),
        status,
        commerceIndicator,
        extension?.toDomain(),
        reason?.toDomain()
    )
}

fun TargetAnswerModel.toDomain(): TargetAnswer{
    return TargetAnswer(
        element,
        visible,
        width,
        height,
        _type,
        showUrl,
        fullscreen
    )
}

fun ProtocolAnswerModel.toDomain(): ProtocolAnswer{
    return ProtocolAnswer(
        name,
        version,
        network,
        challengePreference,
        simulation,
        _type
    )
}

/**
 * body is the only nested part, and when it is null the resulting HttpAnswer carries a null body.
 */
fun HttpAnswerModel.toDomain(): HttpAnswer{
    return HttpAnswer(
        method,
        url,
        body?.toDomain(),
        _type
    )
}

fun BodyAnswerModel.toDomain(): BodyAnswer{
    return BodyAnswer(
        threeDSMethodData,
        creq,
        threeDSSessionData
    )
}

fun AuthenticationIdAnswerModel.toDomain(): AuthenticationIdAnswer{
    return AuthenticationIdAnswer(
        authenticationIdType,
        value,
        _type
    )
}

fun AuthenticationValueAnswerModel.toDomain(): AuthenticationValueAnswer{
    return AuthenticationValueAnswer(
        authenticationValueType,
        value,
        _type
    )
}

fun ExtensionAnswerModel.toDomain(): ExtensionAnswer{
    return ExtensionAnswer(
        authenticationType,
        threeDSServerTransID,
        dsTransID,
        acsTransID,
        requestorName,
        cardHolderInfo,
        _type
    )
}

fun ReasonAnswerModel.toDomain(): ReasonAnswer{
    return ReasonAnswer(
        code,
        message,
        _type
    )
}
