/*
 * Holds a card mask, expiry date and brand as strings, compared by value.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class TokenizationLoad(
    val cardMask: String,
    val expiryDate: String,
    val brand: String
)
