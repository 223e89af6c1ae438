/*
 * Data holder for one payment method, serializable with Java serialization, so its runtime values
 * must be serializable too.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class PaymentMethodModel(
    val idPaymentMethod: String,
    val name: String,
    val values: Any?,
    val brands: List<BrandModel>,
    val code: String,
    val maxAmountSoles: Double?
): Serializable
