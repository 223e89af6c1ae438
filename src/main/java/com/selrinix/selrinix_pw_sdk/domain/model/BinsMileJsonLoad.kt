/*
 * Carries only a card range string, with no installment or status data.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class BinsMileJsonLoad(
    val range: String
)
