/*
 * Pairs a card token with a buyer token; neither may be null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class TokenPayment(
    val cardToken: String,
    val buyerToken: String
)
