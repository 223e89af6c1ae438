@file:JvmName("PaymentResponseKt")

package com.selrinix.selrinix_pw_sdk.domain.model

/**
 * Return a version of this [PaymentResponse] with [ResponsePay.authentication]
 * trimmed so it only carries the [AuthenticationPay.result] value. The other
 * authentication sub-fields are dropped.
 */
fun PaymentResponse.toTrade(): PaymentResponse = copy(
    response = response?.toTrade()
)

/**
 * A null authentication stays null; other fields are copied unchanged.
 */
fun ResponsePay.toTrade(): ResponsePay = copy(
    authentication = authentication?.toTrade()
)

/**
 * Only idLogMPI and answer become null; result keeps its value.
 */
fun AuthenticationPay.toTrade(): AuthenticationPay = copy(
    idLogMPI = null,
    answer = null
)
