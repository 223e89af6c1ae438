/*
 * Holds one typed identifier value; all three fields may be null.
 */
package com.selrinix.selrinix_pw_sdk.data.model

data class AuthenticationIdAnswerModel(
    val authenticationIdType: String?,
    val value: String?,
    val _type: String?
)
