/*
 * Pairs a card range with installment, deferred and status strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BinJsonLoad(
    val range: String,
    val installments: String,
    val deferred: String,
    val status: String
)
