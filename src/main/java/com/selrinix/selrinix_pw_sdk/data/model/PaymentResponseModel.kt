/*
 * Holds a payment response whose every field is nullable and defaults to null, so any subset may
 * be given.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class PaymentResponseModel(
    val code: String? = null,
    val message: String? = null,
    val messageUser: String? = null,
    val messageUserEng: String? = null,
    val response: ResponsePayModel? = null,
    val payloadHttp: String? = null,
    val signature: String? = null,
    val transactionId: String? = null,
)
