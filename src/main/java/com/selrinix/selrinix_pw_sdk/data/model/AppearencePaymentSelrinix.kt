package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * Strings default to empty; nested objects have no default and need passing.
 */
data class AppearencePaymentSelrinix(
    var language:String? = "",
    var formControls: AppearenceControlsPaymentSelrinix?,
    var visualSettings: AppearenceVisualSettingsPaymentSelrinix?,
    var theme: String? = "",
    var customTheme: CustomThemePaymentSelrinix?,
    var logo: String? = ""
):Serializable
