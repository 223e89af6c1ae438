/*
 * Wraps one ConfigPayment as the only field of this body.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class PaymentCardBodyModel(
    val config: ConfigPayment,
)
