/*
 * Pairs pen and usd values as strings, with no numeric parsing here.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class MileExchange(
    val pen: String,
    val usd: String
)
