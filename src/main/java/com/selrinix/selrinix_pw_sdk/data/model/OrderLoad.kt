/*
 * Carries six non-null string fields for one order, keeping amount and currency as text.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class OrderLoad (
    val orderNumber: String,
    val currency: String,
    val amount: String,
    val payMethod: String,
    val processType: String,
    val MerchantBuyerId: String
)
