/*
 * Four nullable serializable flags, each false when the constructor omits it, so omitted controls
 * start off.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class AppearenceControlsPaymentSelrinix(
    var isAmountLabelVisible: Boolean? = false,
    var isLangControlVisible: Boolean? = false,
    var autoListTab: Boolean? = false,
    var headerAction: Boolean? = false
):Serializable
