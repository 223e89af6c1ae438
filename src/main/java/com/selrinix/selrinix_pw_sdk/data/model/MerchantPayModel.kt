package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Merchant pay data
 */
data class MerchantPayModel(
    val merchantCode: String?,
    val facilitatorCode: String?
)
