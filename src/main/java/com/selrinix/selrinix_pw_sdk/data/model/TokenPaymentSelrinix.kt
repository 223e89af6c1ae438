/*
 * Wraps one mutable card token and implements Serializable for Java serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class TokenPaymentSelrinix(
    var cardToken: String? = ""
) : Serializable
