/*
 * Holds pen and usd values as non-null strings, unlike the other models here.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class MileExchangeJsonLoad(
    val pen : String,
    val usd : String
)
