package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable
import java.util.ArrayList

/**
 * This is Serializable, so every PayOption in payOptions must be serializable too, or writing
 * fails.
 */
data class OrderPaymentSelrinix(
    var orderNumber: String?,
    var currency: String?,
    var amount: String?,
    var payOptions: ArrayList<PayOption>,
    var channel: String?,
    var action: String?,
    var customercode: String?,
    var registerDate:String?
): Serializable
