/*
 * Groups five required string values into one immutable record with value-based equality.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TokenBody(
    val requestSource: String,
    val merchantCode: String,
    val orderNumber: String,
    val publicKey: String,
    val amount: String
)
