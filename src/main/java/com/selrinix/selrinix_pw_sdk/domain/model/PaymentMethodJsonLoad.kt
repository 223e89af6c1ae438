/*
 * Describes one payment method with its brands, code and optional soles limit.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class PaymentMethodJsonLoad(
    val idPaymentMethod: String,
    val name: String,
    val values: Any? = null,
    val brands: List<BrandJsonLoad>,
    val code: String,
    val maxAmountSoles: Double?
)
