package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Merchant info data
 */
data class MerchantModel(
    val countryCode: String?,
    val mcc: String?
) : Serializable
