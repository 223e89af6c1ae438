package com.selrinix.selrinix_pw_sdk.data.model

/**
 * Order pay data
 */
data class OrderPayModel (
    val payMethodAuthorization: String?,
    val codeAuth: String?,
    val currency: String?,
    val amount: String?,
    val installment: String?,
    val deferred: String?,
    val orderNumber: String?,
    val stateMessage: String?,
    val dateTransaction: String?,
    val timeTransaction: String?,
    val uniqueId: String?,
    val referenceNumber: String?
)
