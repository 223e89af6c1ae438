/*
 * Holds a merchant's nullable country code and mcc strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class MerchantJsonLoad(
    val countryCode : String?,
    val mcc : String?
)
