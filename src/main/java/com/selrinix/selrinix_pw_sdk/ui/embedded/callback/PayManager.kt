/*
 * Forwards payment results to the single PayCallback last registered through setCallback.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.callback

import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse

internal class PayManager {
    private var callback: PayCallback? = null

    fun setCallback(callback: PayCallback) {
        this.callback = callback
    }

    fun sendDataToClient(_success: Boolean, _data: PaymentResponse?, _signature: String?) {
        // With no callback set yet, the call does nothing and the result is lost.
        callback?.onDataFromPayments(_success, _data, _signature)
    }
}
