/*
 * Receives a payment's success flag, optional response and optional signature.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.callback

import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse

internal interface PayCallback {
    fun onDataFromPayments(_success: Boolean, _data: PaymentResponse?, _signature: String?)
}
