/*
 * Holds three optional strings, and any of them may be null.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TokenPay(
    val merchantBuyerId: String?,
    val cardToken: String?,
    val alias: String?
)
