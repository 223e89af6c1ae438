/*
 * Carries nullable merchant and facilitator codes, both kept as strings.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class MerchantPay(
    val merchantCode : String?,
    val facilitatorCode : String?
)
