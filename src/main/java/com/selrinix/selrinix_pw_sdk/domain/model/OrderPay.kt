/*
 * Holds twelve nullable string fields for an order's result. Amount, date and time stay unparsed,
 * so callers must convert them.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class OrderPay(
    val payMethodAuthorization : String?,
    val codeAuth : String?,
    val currency : String?,
    val amount : String?,
    val installment : String?,
    val deferred : String?,
    val orderNumber : String?,
    val stateMessage : String?,
    val dateTransaction : String?,
    val timeTransaction : String?,
    val uniqueId : String?,
    val referenceNumber : String?
)
