/*
 * Carries a code and message pair; all three properties may be null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class ReasonAnswerModel(
    val code: String?,
    val message: String?,
    val _type: String?
)
