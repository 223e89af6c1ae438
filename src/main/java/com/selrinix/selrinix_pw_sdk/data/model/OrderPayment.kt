/*
 * Immutable payment order value with data-class equality, copy and toString.
 */
package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Numeric and time fields stay plain strings, neither parsed nor checked.
 */
data class OrderPayment(
    val orderNumber: String,
    val showAmount: Boolean,
    val currency: String,
    val amount: String,
    val installments:String,
    val deferred:String,
    val payMethod: String,
    val channel: String,
    val processType: String,
    val merchantBuyerId: String,
    val dateTimeTransaction:String
)
