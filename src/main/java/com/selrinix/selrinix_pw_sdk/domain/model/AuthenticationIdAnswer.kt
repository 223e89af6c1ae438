/*
 * Holds a typed authentication id; every field is nullable.
 */
package com.selrinix.selrinix_pw_sdk.domain.model

data class AuthenticationIdAnswer(
    val authenticationIdType: String?,
    val value: String?,
    val _type: String?
)
