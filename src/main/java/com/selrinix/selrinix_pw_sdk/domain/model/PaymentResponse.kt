/*
 * Carries a payment outcome with codes, user messages in two languages, nested details, payload
 * and signature; strings default to empty.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class PaymentResponse(
    val code: String? = "",
    val message: String? = "",
    val messageUser: String? = "",
    val messageUserEng: String? = "",
    val response: ResponsePay? = null,
    val payloadHttp: String? = "",
    val signature: String? = "",
    val transactionId: String? = ""
)
