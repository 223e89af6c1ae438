/*
 * Carries three required strings as one immutable, value-compared record.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TokenizationJsonLoad(
    val cardMask: String,
    val expiryDate: String,
    val brand: String
)
