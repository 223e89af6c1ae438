/*
 * Carries six mutable, nullable strings that each default to empty. Serializable lets instances
 * pass through Java serialization.
 */
package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

data class CustomThemePaymentSelrinix(
    var payButtonBackgroundColor: String? = "",
    var textInputBorderColor: String? = "",
    var textInputPlaceholderTextColor: String? = "",
    var loading: String? = "",
    var button: String? = "",
    var icon: String? = ""
) : Serializable
