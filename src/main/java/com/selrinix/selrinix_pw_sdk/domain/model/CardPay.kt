/*
 * Holds a payment card's brand, pan and save values, each nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class CardPay(
    val brand: String?,
    val pan: String?,
    val save: String?
)
