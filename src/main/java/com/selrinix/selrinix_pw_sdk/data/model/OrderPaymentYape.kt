/*
 * Immutable payment value keyed by a code and a phone number, with every field a non-null string.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class OrderPaymentYape(
    val code: String,
    val amount: String,
    val phoneNumber: String,
    val currency: String,
    val installments:String,
    val payMethod: String,
    val channel: String,
    val processType: String,
    val dateTimeTransaction:String,
    val merchantBuyerId: String
)
