/*
 * Serializable appearance settings nesting controls, visual settings and colors, which have no
 * default and must be passed, even as null; other fields default to empty or null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class AppearencePaymentSelrinix(
    var language:String? = "",
    var controls: AppearenceControlsPaymentSelrinix?,
    var visualSettings: AppearenceVisualSettingsPaymentSelrinix?,
    var theme: String? = "",
    var colors: CustomThemePaymentSelrinix?,
    var typography: String? = null,
    var logo: String? = "",
    var headerStyle: Int? = null,
    var statusBar: String? = null
):Serializable
