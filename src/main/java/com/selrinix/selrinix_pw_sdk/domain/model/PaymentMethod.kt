/*
 * One payment method with its brands; values defaults to null and may hold any type.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class PaymentMethod(
    val idPaymentMethod: String,
    val name: String,
    val values: Any? = null,
    val brands: List<Brand>,
    val code: String,
    val maxAmountSoles: Double?
)
