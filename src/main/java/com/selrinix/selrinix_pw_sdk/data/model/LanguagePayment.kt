/*
 * Immutable pair of a required init string and a multi-language control flag.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class LanguagePayment(
    val init: String,
    val showControlMultiLang: Boolean
)
