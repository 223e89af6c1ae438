/*
 * Bundles a payment method's identifiers, brand list and untyped values. Only values and
 * maxAmountSoles may be null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class PaymentMethod (
    val idPaymentMethod: String,
    val name: String,
    val values: Any?,
    val brands: List<Brand> ,
    val code: String,
    val maxAmountSoles: Double?
): Serializable
