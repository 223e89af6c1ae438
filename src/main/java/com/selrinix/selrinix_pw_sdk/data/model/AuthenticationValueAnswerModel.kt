/*
 * Same shape as the identifier answer, but keyed by an authentication value type.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class AuthenticationValueAnswerModel(
    val authenticationValueType: String?,
    val value: String?,
    val _type: String?
)
