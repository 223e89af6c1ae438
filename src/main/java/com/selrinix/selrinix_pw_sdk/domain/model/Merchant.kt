/*
 * Merchant country code and mcc, both nullable, so either may be absent.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class Merchant(
    val countryCode: String?,
    val mcc: String?
)
