/*
 * Two nullable serializable flags: showmessageResult defaults to true, headerLogin to false.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class AppearenceVisualSettingsPaymentSelrinix(
    var showmessageResult: Boolean? = true,
    var headerLogin: Boolean? = false
):Serializable
